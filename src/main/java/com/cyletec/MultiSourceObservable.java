/*
 * Builds one of several observable operators on an upstream source, chosen by mode. Mode 0
 * subscribes a BufferBoundarySubscriber with a boundary source and a supplier. Mode 1 subscribes a
 * ScanSubscriber with two transforms and a supplier. Mode 2 subscribes a timeout observer with an
 * optional first-item timeout source and an optional fallback. Any other mode, set to 3 by two
 * constructors, combines the upstream with further sources through a LatestFromObserver. The
 * fields other and auxiliary are untyped and are cast according to mode, so each constructor must
 * store exactly the types that subscribeActual expects.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Supplier;

public final class MultiSourceObservable extends AbstractSourceObservable {
    public final ValueTransform mapper;
    public final int mode;
    /**
     * Mode 0 and mode 1 hold a Supplier here, mode 2 the fallback source or null, and mode 3 an
     * array of sources or null.
     */
    public final Object auxiliary;
    /**
     * Mode 0 holds a PlaceSubscribable, mode 1 a second ValueTransform, mode 2 the first-item
     * timeout source or null, and mode 3 an Iterable of sources or null.
     */
    public final Object other;

    /**
     * Serves modes 0 and 2, where the caller's mode decides how placeSubscribable and obj are
     * cast.
     */
    public MultiSourceObservable(BaseObservable observable, PlaceSubscribable placeSubscribable, ValueTransform valueTransform, Object obj, int mode) {
        super(observable);
        this.mode = mode;
        this.other = placeSubscribable;
        this.mapper = valueTransform;
        this.auxiliary = obj;
    }

    /**
     * Serves mode 3 with an Iterable. auxiliary stays null, which makes subscribeActual copy the
     * Iterable again on every subscription.
     */
    public MultiSourceObservable(BaseObservable observable, Iterable iterable, ValueTransform valueTransform) {
        super(observable);
        this.mode = 3;
        this.mapper = valueTransform;
        this.auxiliary = null;
        this.other = iterable;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (this.mode) {
            case 0: {
                BufferBoundarySubscriber boundarySubscriber = new BufferBoundarySubscriber(observer, (PlaceSubscribable) this.other, this.mapper, (Supplier) this.auxiliary);
                // Downstream gets onSubscribe before the upstream is subscribed, so it can dispose
                // before any item arrives.
                observer.onSubscribe(boundarySubscriber);
                this.source.subscribe(boundarySubscriber);
                return;
            }
            case 1:
                this.source.subscribe(new ScanSubscriber(observer, this.mapper, (ValueTransform) this.other, (Supplier) this.auxiliary));
                return;
            case 2: {
                PlaceSubscribable upstream = this.source;
                PlaceSubscribable firstTimeout = (PlaceSubscribable) this.other;
                ValueTransform itemTimeout = this.mapper;
                PlaceSubscribable fallback = (PlaceSubscribable) this.auxiliary;
                // Both branches keep the same order: onSubscribe, then the optional first-timeout
                // subscription, then the upstream. They differ only in whether a fallback source
                // is passed on.
                if (fallback == null) {
                    TimeoutObserver timeoutObserver = new TimeoutObserver(observer, itemTimeout);
                    observer.onSubscribe(timeoutObserver);
                    if (firstTimeout != null) {
                        // The first-timeout observer is subscribed only if
                        // DisposableStates.replace installs it in the task slot.
                        SwitchingObserver switchingObserver = new SwitchingObserver(0L, timeoutObserver);
                        DisposableSlot task = timeoutObserver.task;
                        if (DisposableStates.replace(task, switchingObserver)) {
                            firstTimeout.subscribe(switchingObserver);
                        }
                    }
                    upstream.subscribe(timeoutObserver);
                } else {
                    TimeoutFallbackObserver timeoutFallbackObserver = new TimeoutFallbackObserver(itemTimeout, fallback, observer);
                    observer.onSubscribe(timeoutFallbackObserver);
                    if (firstTimeout != null) {
                        SwitchingObserver switchingObserver2 = new SwitchingObserver(0L, timeoutFallbackObserver);
                        DisposableSlot task2 = timeoutFallbackObserver.task;
                        if (DisposableStates.replace(task2, switchingObserver2)) {
                            firstTimeout.subscribe(switchingObserver2);
                        }
                    }
                    upstream.subscribe(timeoutFallbackObserver);
                }
                return;
            }
            default: {
                // The sources come either from the array constructor or by copying the Iterable
                // into an array that grows as needed.
                PlaceSubscribable[] sources = (PlaceSubscribable[]) this.auxiliary;
                int i = 0;
                int count;
                if (sources == null) {
                    sources = new PlaceSubscribable[8];
                    try {
                        count = 0;
                        for (Object item : (Iterable) this.other) {
                            PlaceSubscribable placeSubscribable = (PlaceSubscribable) item;
                            if (count == sources.length) {
                                // The array grows by half when it is full: 8, 12, 18, 27, 40.
                                sources = Arrays.copyOf(sources, (count >> 1) + count);
                            }
                            sources[count] = placeSubscribable;
                            count++;
                        }
                    } catch (Throwable error) {
                        // A failing Iterable, or an item that is not a PlaceSubscribable, goes to
                        // EmptyDisposableState.error with the observer, and nothing is subscribed.
                        Exceptions.throwIfFatal(error);
                        EmptyDisposableState.error(error, observer);
                        return;
                    }
                } else {
                    count = sources.length;
                }
                // With no further sources, the upstream is subscribed through a MapSubscriber
                // instead of the combining observer.
                if (count == 0) {
                    this.source.subscribe(new MapSubscriber(observer, new TicketActionHandler(this, 23), 0));
                    return;
                }
                LatestFromObserver group = new LatestFromObserver(observer, this.mapper, count);
                observer.onSubscribe(group);
                LatestInnerObserver[] observers = group.observers;
                AtomicReference upstream = group.upstream;
                // Each further source is subscribed to its own inner observer, and the loop stops
                // early if the group is disposed or done. The upstream is subscribed last.
                for (; i < count && !DisposableStates.isDisposed((Disposable) upstream.get()) && !group.done; i++) {
                    sources[i].subscribe(observers[i]);
                }
                this.source.subscribe(group);
                return;
            }
        }
    }

    /**
     * Serves mode 1: valueTransform2 goes to other and supplier2 to auxiliary, matching the casts
     * in subscribeActual.
     */
    public MultiSourceObservable(BaseObservable observable, ValueTransform valueTransform, ValueTransform valueTransform2, Supplier supplier2) {
        super(observable);
        this.mode = 1;
        this.mapper = valueTransform;
        this.other = valueTransform2;
        this.auxiliary = supplier2;
    }

    /**
     * Serves mode 3 with a fixed array. Because auxiliary is non-null, subscribeActual uses the
     * array and ignores other.
     */
    public MultiSourceObservable(BaseObservable observable, PlaceSubscribable[] placeSubscribables, ValueTransform valueTransform) {
        super(observable);
        this.mode = 3;
        this.auxiliary = placeSubscribables;
        this.other = null;
        this.mapper = valueTransform;
    }
}
