/*
 * Inner subscriber of a zip that buffers one source's items in a queue and signals the parent
 * ZipSubscription to drain on every event. Calls to request acknowledge consumed items, and
 * upstream demand is topped up in batches of limit rather than per item.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class PrefetchSubscriber extends AtomicReference implements FlowSubscriber, Subscription {
    public final ZipSubscription parent;
    public final int prefetch;
    public final int limit;
    public long produced;
    public volatile boolean done;
    public SimpleQueue queue;
    public int sourceMode;

    public PrefetchSubscriber(ZipSubscription parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
        // limit is three quarters of prefetch: for prefetch 128 it is 128 - 32 = 96.
        limit = prefetch - (prefetch >> 2);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }

    @Override
    public void onError(Throwable t) {
        // The source is marked done only when the parent's error collector accepts the error;
        // otherwise nothing else happens.
        if (parent.errors.add(t)) {
            done = true;
            parent.drain();
        }
    }

    @Override
    public void onNext(Object item) {
        // In mode 2 the item already sits in the fused queue, so onNext only signals drain.
        if (sourceMode != 2) {
            queue.offer(item);
        }
        parent.drain();
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(this, s)) {
            if (s instanceof QueueSubscription) {
                FusedQueue qs = (QueueSubscription) s;

                int m = qs.requestFusion(7);
                // In mode 1 the queue already holds every item, so the source counts as done at
                // once and nothing is requested.
                if (m == 1) {
                    sourceMode = m;
                    queue = qs;
                    done = true;
                    parent.drain();
                    return;
                }
                if (m == 2) {
                    sourceMode = m;
                    queue = qs;
                    s.request(prefetch);
                    return;
                }
            }

            queue = new SpscArrayQueue(prefetch);

            s.request(prefetch);
        }
    }

    @Override
    public void request(long n) {
        // Mode 1 sources are never requested from. With limit 96, produced 95 and n 1 give 96, so
        // 96 is requested upstream and produced resets to 0.
        if (sourceMode != 1) {
            long p = produced + n;
            if (p >= limit) {
                produced = 0;
                ((Subscription) get()).request(p);
            } else {
                produced = p;
            }
        }
    }
}
