/*
 * Passes items, completion and errors from an upstream source to a ResultSubscriber until it is
 * cancelled, using its own AtomicBoolean value as the cancelled flag. Cancelling does not stop
 * anything on the calling thread. It only schedules a DispatchTask on the scheduler. From then on,
 * onNext and onComplete are dropped, and errors go to the RxJava global error handler instead of
 * downstream.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CancellableSubscriber extends AtomicBoolean implements FlowSubscriber, DemandSubscription {
    public final ResultSubscriber downstream;
    public final Scheduler scheduler;
    public DemandSubscription upstream;

    public CancellableSubscriber(ResultSubscriber downstream, SchedulerWrapper scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void cancel() {
        // compareAndSet lets only the first cancel schedule a task; later calls do nothing.
        if (compareAndSet(false, true)) {
            DispatchTask task = new DispatchTask(this, 15);
            scheduler.scheduleDirect(task);
        }
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (get()) {
            RxJavaPlugins.onError(error);
        } else {
            downstream.onError(error);
        }
    }

    @Override
    public final void onNext(Object item) {
        if (!get()) {
            downstream.onNext(item);
        }
    }

    @Override
    public final void onSubscribe(DemandSubscription subscription) {
        // validate lets only the first subscription through, so downstream receives onSubscribe
        // once, with this object as its subscription.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {
        // upstream is set only in onSubscribe, so request must not come before it.
        upstream.request(n);
    }
}
