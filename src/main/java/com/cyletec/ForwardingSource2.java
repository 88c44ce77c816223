/*
 * A Completable that, on each subscription, wraps the observer in a ForwardingSubscriber holding
 * the mapper and subscribes it to the source stream. source() returns the same source and mapper
 * as a RetryWhenSubscriber stream.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.CompletableObserver;

public final class ForwardingSource2 extends Completable implements StreamConvertible {
    public final StreamSource sourceFlowable;
    public final ValueTransform asyncMapper;

    public ForwardingSource2(StreamSource flowable, ValueTransform valueTransform) {
        this.sourceFlowable = flowable;
        this.asyncMapper = valueTransform;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer2) {
        ForwardingSubscriber forwardingSubscriber = new ForwardingSubscriber(observer2, this.asyncMapper);
        this.sourceFlowable.subscribe(forwardingSubscriber);
    }

    @Override
    public final StreamSource source() {
        return new RetryWhenSubscriber(this.sourceFlowable, this.asyncMapper, 0);
    }
}
