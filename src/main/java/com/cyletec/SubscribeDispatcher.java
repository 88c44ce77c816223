/*
 * A single Flowable that adapts many kinds of source; the kind given at construction decides, in
 * subscribeActual, how source is cast and connected to the subscriber. Some kinds wrap another
 * reactive type in an adapter. Others build a subscription that emits from an array, iterator,
 * stream or future, and the rest subscribe the subscriber directly. A failure while preparing the
 * source goes through Exceptions.throwIfFatal and is then reported to the subscriber as an error.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.stream.BaseStream;
import java.util.stream.Stream;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SubscribeDispatcher extends Flowable {
    public static final int defaultKind = 0;
    public final int kind;
    /**
     * Its type must match kind, because each case casts it without checking.
     */
    public final Object source;

    public SubscribeDispatcher(Object obj, int i) {
        kind = i;
        source = obj;
    }

    /**
     * Calls hasNext once up front, so an empty iterator completes at once with no subscription
     * created, and one that throws is reported as an error. The trailing 0 or 1 separates
     * conditional subscribers from plain ones.
     */
    public static void subscribeIterator(Subscriber subscriber, Iterator it) {
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            EmptySubscription.error(th, subscriber);
            return;
        }
        if (!hasNext) {
            EmptySubscription.complete(subscriber);
        } else if (subscriber instanceof ConditionalSubscriber) {
            subscriber.onSubscribe(new IteratorSubscription((ConditionalSubscriber) subscriber, it, 0));
        } else {
            subscriber.onSubscribe(new IteratorSubscription(subscriber, it, 1));
        }
    }

    @Override
    public final void subscribeActual(org.reactivestreams.Subscriber subscriber) {
        int i = this.kind;
        Object obj = this.source;
        // kind tells which type of source this dispatcher wraps
        switch (i) {
            case 0:
                ((Completable) obj).subscribe(new SingleObserverAdapter(subscriber, 0));
                return;
            case 1: {
                Publisher publisher;
                try {
                    // The supplier is called again for each subscription, so every subscriber gets
                    // its own publisher; a null result becomes an error and is never subscribed.
                    publisher = (Publisher) ((Supplier) obj).get();
                    Objects.requireNonNull(publisher, "The publisher supplied is null");
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    EmptySubscription.error(th, subscriber);
                    return;
                }
                publisher.subscribe(subscriber);
                return;
            }
            case 2: {
                Throwable error;
                try {
                    // The stored value is the error to emit. A null value throws inside the try,
                    // and that NullPointerException is emitted instead.
                    Object value = ((ConstantSupplier) obj).value;
                    if (value == null) {
                        throw ExceptionHelper.createNullPointerException("Callable returned a null Throwable.");
                    }
                    ErrorMarker marker = Exceptions.MARKER;
                    error = (Throwable) value;
                } catch (Throwable th) {
                    error = th;
                    Exceptions.throwIfFatal(error);
                }
                EmptySubscription.error(error, subscriber);
                return;
            }
            case 3:
                Object[] objArr = (Object[]) obj;
                if (subscriber instanceof ConditionalSubscriber) {
                    // Conditional subscribers get the 0 variant and all others the 1 variant, the
                    // same split used for iterators and streams.
                    subscriber.onSubscribe(new ArraySubscription((ConditionalSubscriber) subscriber, objArr, 0));
                    return;
                } else {
                    subscriber.onSubscribe(new ArraySubscription(subscriber, objArr, 1));
                    return;
                }
            case 4: {
                ValueSubscription subscription = new ValueSubscription(subscriber);
                // The subscriber receives the subscription before the subscribing thread blocks in
                // Future.get.
                subscriber.onSubscribe(subscription);
                Object value;
                try {
                    value = ((Future) obj).get();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // A failure is delivered only when the subscription's state does not read 4.
                    if (subscription.get() != 4) {
                        subscriber.onError(th);
                        return;
                    }
                    return;
                }
                // A null result becomes a NullPointerException error; otherwise complete delivers
                // the single value.
                if (value == null) {
                    subscriber.onError(ExceptionHelper.createNullPointerException("The future returned a null value."));
                    return;
                } else {
                    subscription.complete(value);
                    return;
                }
            }
            case 5: {
                Iterator it;
                try {
                    // Getting the iterator may throw; that error is reported before any
                    // subscription exists.
                    it = ((Iterable) obj).iterator();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    EmptySubscription.error(th, subscriber);
                    return;
                }
                subscribeIterator(subscriber, it);
                return;
            }
            case 6:
                ((Observable) obj).subscribe(new SubscriberObserver(subscriber));
                return;
            case 7:
                ((Publisher) obj).subscribe(subscriber);
                return;
            case 8: {
                BaseStream baseStream = (Stream) obj;
                Iterator it;
                try {
                    it = baseStream.iterator();
                    // An empty stream completes straight away and is closed here, because no
                    // subscription will own it.
                    if (!it.hasNext()) {
                        EmptySubscription.complete(subscriber);
                        try {
                            Utils.closeResource(baseStream);
                            return;
                        } catch (Throwable closeError) {
                            Exceptions.throwIfFatal(closeError);
                            // The subscriber has already terminated, so a failure while closing
                            // goes to RxJavaPlugins.onError instead.
                            RxJavaPlugins.onError(closeError);
                            return;
                        }
                    }
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    EmptySubscription.error(th, subscriber);
                    try {
                        // The stream is also closed when getting or probing its iterator fails.
                        Utils.closeResource(baseStream);
                        return;
                    } catch (Throwable closeError) {
                        Exceptions.throwIfFatal(closeError);
                        RxJavaPlugins.onError(closeError);
                        return;
                    }
                }
                if (subscriber instanceof ConditionalSubscriber) {
                    // From here the StreamSubscription owns both the iterator and the stream.
                    subscriber.onSubscribe(new StreamSubscription((ConditionalSubscriber) subscriber, it, baseStream, 0));
                    return;
                } else {
                    subscriber.onSubscribe(new StreamSubscription(subscriber, it, baseStream, 1));
                    return;
                }
            }
            case 9:
                subscriber.onSubscribe(new SourceSubscription(subscriber, (SubscriptionSource) obj, null));
                return;
            case 10:
                ((Maybe) ((Maybe) obj)).subscribe(new SingleSourceSubscriber(subscriber, 0));
                return;
            default:
                ((Single) obj).subscribe(new SingleSourceSubscriber(subscriber, 1));
                return;
        }
    }
}
