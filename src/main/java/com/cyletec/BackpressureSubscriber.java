/*
 * Serializes emissions to a downstream subscriber under backpressure using a work-in-progress
 * counter. The caller that moves wip from 0 to 1 emits directly. Any concurrent caller queues its
 * value and bumps wip, and the active emitter then hands off to QueueDrainer.drainLoop. Subclasses
 * decide how a value is delivered through emitValue, and requested holds the outstanding demand,
 * where Long.MAX_VALUE means unbounded.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;

public abstract class BackpressureSubscriber extends ComparableUtils implements FlowSubscriber {

    public volatile boolean done;

    public volatile boolean terminated;

    public final SerializedSubscriber downstream;
    public final CancelSignalHolder queue;
    public final AtomicInteger wip;
    public final AtomicLong requested;

    public BackpressureSubscriber(SerializedSubscriber actual, CancelSignalHolder queue) {
        this.wip = new AtomicInteger();
        this.requested = new AtomicLong();
        this.downstream = actual;
        this.queue = queue;
    }

    public abstract void emitValue(Object t, ResultSubscriber a);

    /**
     * Returns true only for the caller that found wip at 0, so just one caller enters the drain
     * loop after queueing.
     */
    public final boolean tryAcquire() {
        return wip.getAndIncrement() == 0;
    }

    public final void tryEmit(Object v, Disposable subscription) {
        AtomicInteger wip = this.wip;
        if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
            queue.offer(v);
            if (!tryAcquire()) {
                return;
            }
        } else {
            AtomicLong ra = this.requested;
            long r = ra.get();
            SerializedSubscriber spast = this.downstream;
            // With no outstanding demand the value cannot be delivered, so upstream is disposed
            // and the downstream gets a MissingBackpressureException.
            if (r == 0) {
                subscription.dispose();
                spast.onError(MissingBackpressureException.createDefault());
                return;
            } else {
                emitValue(v, spast);
                if (r != Long.MAX_VALUE) {
                    ra.addAndGet(-1L);
                }
                // A nonzero result means another caller queued a value while this one emitted, so
                // control falls through to drain.
                if (wip.addAndGet(-1) == 0) {
                    return;
                }
            }
        }
        QueueDrainer.drainLoop(queue, downstream, subscription, this);
    }

    public final void tryEmitOrQueue(Object v, Disposable subscription) {
        SerializedSubscriber spast = this.downstream;
        CancelSignalHolder queuePast = this.queue;
        AtomicInteger wip = this.wip;
        if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
            queuePast.offer(v);
            if (!tryAcquire()) {
                return;
            }
        } else {
            long r = this.requested.get();
            if (r == 0) {
                this.terminated = true;
                subscription.dispose();
                spast.onError(MissingBackpressureException.createDefault());
                return;
            }

            // Unlike tryEmit, the fast path queues the value behind any pending items so delivery
            // order is kept.
            if (queuePast.isEmpty()) {
                emitValue(v, spast);
                if (r != Long.MAX_VALUE) {
                    this.requested.addAndGet(-1L);
                }
                if (this.wip.addAndGet(-1) == 0) {
                    return;
                }
            } else {
                queuePast.offer(v);
            }
        }
        QueueDrainer.drainLoop(queuePast, spast, subscription, this);
    }
}
