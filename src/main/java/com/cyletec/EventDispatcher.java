/*
 * Flowable that, on each subscription, wraps its upstream in RxJava's FlowableDoOnEach and
 * subscribes the given subscriber to that. The three constructor callbacks become onNext, onError
 * and onComplete in that order, with an empty after-terminate action. The static dispatch only
 * forwards a Callable to CompletableFactory.log.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnEach;

import java.util.concurrent.Callable;

public final class EventDispatcher extends Flowable {

    public EventDispatcher(final Flowable source, final Consumer supplier,
                           final Consumer accumulator, final Action finisher) {
        this.upstream = source;
        this.source = supplier;
        this.target = accumulator;
        this.handler = finisher;
        this.scheduler = Functions.EMPTY_ACTION;
    }

    public final Flowable upstream;
    public final Consumer source;
    public final Consumer target;
    public final Action handler;
    public final Action scheduler;

    @Override
    protected final void subscribeActual(org.reactivestreams.Subscriber observer) {
        new FlowableDoOnEach(upstream, source, target, handler, scheduler).subscribe(observer);
    }

    public static void dispatch(Callable event) {
        CompletableFactory.log(event);
    }
}
