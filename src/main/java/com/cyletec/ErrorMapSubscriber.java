/*
 * Flowable that, on each subscription, subscribes to source through RxJava's
 * OnErrorCompleteSubscriber. An error for which the predicate returns true reaches the downstream
 * subscriber as completion, and any other error is passed on. The type value does not change this
 * behavior.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnErrorComplete;

public final class ErrorMapSubscriber extends Flowable {

    public final Flowable source;

    public final Predicate retryHandler;
    public final int type;

    public ErrorMapSubscriber(Flowable source, Predicate retryHandler, int type) {
        this.source = source;
        this.type = type;
        this.retryHandler = retryHandler;
    }

    @Override
    public void subscribeActual(org.reactivestreams.Subscriber onError) {
        switch (type) {
            default:
                source.subscribe(new FlowableOnErrorComplete.OnErrorCompleteSubscriber(onError, retryHandler));
                break;
        }
    }
}
