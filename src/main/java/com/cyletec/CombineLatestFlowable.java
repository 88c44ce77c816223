/*
 * Single that joins two PlaceSubscribable sources through mapper with a buffer size. Each
 * subscription creates a DisposableMergeImpl, passes it to the observer, and then subscribes the
 * first and second sources to that object's two BufferingSubscribers, in that order. fuse builds a
 * SwitchObservable from the same four arguments plus 2.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

public final class CombineLatestFlowable extends Single implements Operator {
    public final PlaceSubscribable first;
    public final PlaceSubscribable second;
    public final ObjectPairPredicate mapper;
    public final int bufferSize;

    public CombineLatestFlowable(PlaceSubscribable first, PlaceSubscribable second, ObjectPairPredicate mapper, int bufferSize) {
        this.first = first;
        this.second = second;
        this.mapper = mapper;
        this.bufferSize = bufferSize;
    }

    @Override
    public final Observable fuse() {
        return new SwitchObservable(first, second, mapper, bufferSize, 2);
    }

    @Override
    public final void l(SingleResultObserver observer) {
        DisposableMergeImpl subscriber = new DisposableMergeImpl(observer, bufferSize, first, second, mapper);
        // The observer gets the disposable before either source is subscribed, so it can cancel
        // before any signal arrives.
        observer.onSubscribe(subscriber);

        // The subscribers array must hold BufferingSubscribers, with slot 0 for the first source
        // and slot 1 for the second.
        BufferingSubscriber[] subscribers = (BufferingSubscriber[]) subscriber.subscribers;

        BufferingSubscriber firstBufferingSubscriber = subscribers[0];
        PlaceSubscribable firstSubscribable = subscriber.first;
        firstSubscribable.subscribe(firstBufferingSubscriber);

        BufferingSubscriber secondBufferingSubscriber = subscribers[1];
        PlaceSubscribable secondSubscribable = subscriber.second;
        secondSubscribable.subscribe(secondBufferingSubscriber);
    }
}
