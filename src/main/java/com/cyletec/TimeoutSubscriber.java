/*
 * Sits between an upstream FlowSubscription and a ResultSubscriber: requests and cancellation pass
 * straight through, while signals are moved onto a ScheduleWorker. Items and completion are
 * scheduled after timeout in unit, and errors with zero delay. upstream is null until onSubscribe
 * runs.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

public final class TimeoutSubscriber implements FlowSubscriber, FlowSubscription {
    public FlowSubscription upstream;
    public final ResultSubscriber downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final ScheduleWorker worker;

    public TimeoutSubscriber(ResultSubscriber subscriber, long timeout, TimeUnit timeUnit, ScheduleWorker worker) {
        this.downstream = subscriber;
        this.timeout = timeout;
        this.unit = timeUnit;
        this.worker = worker;
    }

    @Override // com.cyletec.FlowSubscription
    public final void cancel() {
        // Releases both the upstream and the worker; it needs onSubscribe to have set upstream, or
        // it dereferences null.
        this.upstream.cancel();
        this.worker.dispose();
    }

    @Override // com.cyletec.FlowSubscriber
    public final void onComplete() {
        this.worker.schedule(new IndexedRunnable(this, 14), this.timeout, this.unit);
    }

    @Override // com.cyletec.FlowSubscriber
    public final void onError(Throwable th) {
        this.worker.schedule(new IndexedPayloadRunnable(12, this, th, false), 0L, this.unit);
    }

    @Override // com.cyletec.FlowSubscriber
    public final void onNext(Object obj) {
        this.worker.schedule(new IndexedPayloadRunnable(13, this, obj, false), this.timeout, this.unit);
    }

    @Override // com.cyletec.FlowSubscriber
    public final void onSubscribe(FlowSubscription subscription) {
        // RxJava's validate accepts only the first subscription and cancels and reports any later
        // one, so upstream is assigned once before downstream receives this object.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override // com.cyletec.FlowSubscription
    public final void request(long n) {
        // Demand passes through unchanged and, like cancel, needs upstream to be set first.
        this.upstream.request(n);
    }
}
