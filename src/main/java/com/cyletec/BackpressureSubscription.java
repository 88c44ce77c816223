/*
 * Tracks one subscriber's outstanding demand against a MulticastSource. The requested count is
 * held in this AtomicLong, and Long.MIN_VALUE marks the subscription as cancelled. Both cancel and
 * request end by asking the parent to drain.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureSubscription extends AtomicLong implements DemandSubscription {
    public final ResultSubscriber subscriber;
    public final MulticastSource parent;
    public long produced;

    public BackpressureSubscription(ResultSubscriber resultSubscriber, MulticastSource multicastSource) {
        this.subscriber = resultSubscriber;
        this.parent = multicastSource;
    }

    @Override
    public final void cancel() {
        // getAndSet makes cancellation take effect once: only the first call removes this
        // subscription from the parent and drains it.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            MulticastSource source = this.parent;
            source.remove(this);
            source.drain();
        }
    }

    public final boolean isCancelled() {
        return get() == Long.MIN_VALUE;
    }

    @Override
    public final void request(long j2) {
        if (SubscriptionHelper.validate(j2)) {
            MathAndXmlUtils.getAndAddCappedBoth(this, j2);
            this.parent.drain();
        }
    }
}
