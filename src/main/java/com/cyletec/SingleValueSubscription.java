/*
 * Reactive Streams subscription that hands one fixed value to a single subscriber, pushed through
 * request or pulled through poll in fused mode, with the atomic integer tracking delivery.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;

// State: 0 = value not yet delivered, 1 = delivered or cleared, 2 = cancelled.
public final class SingleValueSubscription extends AtomicInteger implements FusableSubscription {
    public final ResultSubscriber downstream;
    public final Object value;

    public SingleValueSubscription(Object value, ResultSubscriber downstream) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() != 0) {
            return null;
        }
        lazySet(1);
        return this.value;
    }

    @Override
    public final void request(long n) {
        // The compare-and-set from 0 lets only the first valid request emit, so repeated or racing
        // requests cannot deliver twice; onComplete is skipped if cancel ran during onNext.
        if (SubscriptionHelper.validate(n) && compareAndSet(0, 1)) {
            ResultSubscriber subscriber = this.downstream;
            subscriber.onNext(this.value);
            if (get() != 2) {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only bit 1 of the requested mode: a request of 3 returns 1 and a request of 2
        // returns 0.
        return mode & 1;
    }
}
