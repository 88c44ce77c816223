package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for RxJava's timer operator that the code builds as a class: emits 0L once after the
 * delay on the scheduler. Delegates to the served RxJava 3 Flowable.timer.
 */
public final class FlowableTimer extends Flowable<Long> {

    private final Flowable<Long> operator;

    public FlowableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.operator = Flowable.timer(delay, unit, scheduler);
    }

    @Override
    protected void subscribeActual(Subscriber<? super Long> subscriber) {
        operator.subscribe(subscriber);
    }
}
