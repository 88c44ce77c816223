/*
 * Builds one of several observer chains around a source observable, chosen by the integer kind,
 * and subscribes the given downstream observer through it. Kinds 0 to 5 each wrap the downstream
 * and the selector in one intermediate observer. Kind 6 feeds the source through a PublishSubject
 * into a selector-built observable. Kind 7 and every other value feed a serialized subject into a
 * handler-built observable that drives an ObservableRetryWhenObserver. When the selector or
 * handler throws or returns null, the error reaches the downstream and the source is never
 * subscribed.
 */
package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.observers.SafeObserver;

public final class RetryWhenObservable extends AbstractSourceObservable {
    /**
     * Picks the case in subscribeActual; values above 7 take the default branch, so 8 and 100 act
     * the same.
     */
    public final int kind;
    /**
     * Used as a per-item function in the simple kinds, and as a factory that builds an observable
     * from a subject in kinds 6 and above.
     */
    public final ValueTransform selector;

    public RetryWhenObservable(PlaceSubscribable source, ValueTransform selector, int i) {
        super(source);
        this.kind = i;
        this.selector = selector;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        PlaceSubscribable placeSubscribable = this.source;
        ValueTransform valueTransform = this.selector;
        switch (this.kind) {
            case 0:
                // Only this kind wraps the downstream in a SafeObserver before the map observer.
                placeSubscribable.subscribe(new ObservableMapObserver(new SafeObserver(observer), valueTransform));
                return;
            case 1:
                placeSubscribable.subscribe(new ObservableSubscriber(observer, valueTransform));
                return;
            case 2:
                placeSubscribable.subscribe(new ObservableRepeatObserver(observer, valueTransform, 0));
                return;
            case 3:
                placeSubscribable.subscribe(new MapSubscriber(observer, valueTransform, 0));
                return;
            case 4:
                ObservableDebounceObserver observableDebounceObserver = new ObservableDebounceObserver(observer, valueTransform);
                // The downstream gets the debounce observer's disposable before the source is
                // subscribed, so it can cancel work that starts during subscription.
                observer.onSubscribe(observableDebounceObserver.disposable);
                placeSubscribable.subscribe(observableDebounceObserver);
                return;
            case 5:
                placeSubscribable.subscribe(new ObservableRepeatObserver(observer, valueTransform, 1));
                return;
            case 6:
                PublishSubject publishSubject = PublishSubject.create();
                PlaceSubscribable placeSubscribable2;
                try {
                    Object apply = valueTransform.apply(publishSubject);
                    // throwIfFatal rethrows fatal JVM errors; any other failure, including this
                    // null check, is sent to the observer as onError through EmptyDisposable.
                    Objects.requireNonNull(apply, "The selector returned a null ObservableSource");
                    placeSubscribable2 = (PlaceSubscribable) apply;
                } catch (Throwable th) {
                    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(th);
                    EmptyDisposable.error(th, observer);
                    return;
                }
                InnerObserver2 innerObserver2 = new InnerObserver2(observer);
                // The selector's observable is subscribed before the source, so the subject
                // already has its listeners when the first source item arrives.
                placeSubscribable2.subscribe(innerObserver2);
                placeSubscribable.subscribe(new ObserverDelegate(publishSubject, innerObserver2, 0));
                return;
            case 7:
                PublishSubject publishSubject2 = PublishSubject.create();
                SerializedObserver serializedObserver = new SerializedObserver(publishSubject2);
                PlaceSubscribable placeSubscribable3;
                try {
                    Object apply2 = valueTransform.apply(serializedObserver);
                    Objects.requireNonNull(apply2, "The handler returned a null ObservableSource");
                    placeSubscribable3 = (PlaceSubscribable) apply2;
                } catch (Throwable th2) {
                    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(th2);
                    EmptyDisposable.error(th2, observer);
                    return;
                }
                // The last argument, 0 here and 1 in the default branch, is the only difference
                // between these two branches.
                ObservableRetryWhenObserver observableRetryWhenObserver = new ObservableRetryWhenObserver(observer, serializedObserver, placeSubscribable, 0);
                observer.onSubscribe(observableRetryWhenObserver);
                placeSubscribable3.subscribe((ObserverSlot) observableRetryWhenObserver.inner);
                // start is called last, after the downstream has its disposable and the handler's
                // observable is subscribed to the inner observer.
                observableRetryWhenObserver.start();
                return;
            default:
                PublishSubject publishSubject3 = PublishSubject.create();
                SerializedObserver serializedObserver2 = new SerializedObserver(publishSubject3);
                PlaceSubscribable placeSubscribable4;
                try {
                    Object apply3 = valueTransform.apply(serializedObserver2);
                    Objects.requireNonNull(apply3, "The handler returned a null ObservableSource");
                    placeSubscribable4 = (PlaceSubscribable) apply3;
                } catch (Throwable th3) {
                    io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(th3);
                    EmptyDisposable.error(th3, observer);
                    return;
                }
                ObservableRetryWhenObserver observableRetryWhenObserver2 = new ObservableRetryWhenObserver(observer, serializedObserver2, placeSubscribable, 1);
                observer.onSubscribe(observableRetryWhenObserver2);
                placeSubscribable4.subscribe((ObserverSlot) observableRetryWhenObserver2.inner);
                observableRetryWhenObserver2.start();
                return;
        }
    }
}
