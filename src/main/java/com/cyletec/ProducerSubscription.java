/*
 * Tracks one subscriber's demand for a replaying parent. The AtomicLong value holds outstanding
 * demand, with MIN_VALUE meaning disposed, while the requested field adds up all demand. request
 * adds to both counts and then calls back into the parent, dispose removes this subscription from
 * the parent once, and produced subtracts what has been emitted.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ProducerSubscription extends AtomicLong implements DemandSubscription, Disposable {
    public final ResultSubscriber downstream;
    public final ReplayParent parent;
    public final AtomicLong requested;
    public Serializable value;
    public boolean draining;
    public boolean missed;

    public ProducerSubscription(ReplayParent parent, ResultSubscriber downstream) {
        this.parent = parent;
        this.downstream = downstream;
        this.requested = new AtomicLong();
    }

    /**
     * This is a compare-and-set retry loop. For example, with 5 outstanding, produced(3) leaves 2.
     * With 2 outstanding, produced(3) gives -1, which is reported to RxJavaPlugins and stored as
     * 0.
     */
    public final void produced(long n) {
        boolean updated;
        long next;
        do {
            long current = get();
            // Long.MIN_VALUE marks a disposed subscription, Long.MAX_VALUE an unbounded one
            if (current == Long.MIN_VALUE || current == Long.MAX_VALUE) {
                return;
            }
            next = current - n;
            updated = false;
            if (next < 0) {
                RxJavaPlugins.onError(new IllegalStateException(ParcelListReader.g(next, "More produced than requested: ")));
                next = 0;
            }
            if (compareAndSet(current, next)) {
                updated = true;
                continue;
            }
        } while (!updated);
    }

    @Override // com.cyletec.DemandSubscription
    public final void cancel() {
        dispose();
    }

    @Override // com.cyletec.Disposable3
    public final void dispose() {
        // getAndSet makes dispose idempotent, so only the first call tells the parent and clears
        // value.
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            ReplayParent replayParent = this.parent;
            replayParent.c(this);
            replayParent.a();
            this.value = null;
        }
    }

    @Override // com.cyletec.Disposable3
    public final boolean isDisposed() {
        return get() == Long.MIN_VALUE;
    }

    @Override // com.cyletec.DemandSubscription
    public final void request(long n) {
        // A request that fails validation, or that arrives after disposal (previous value
        // MIN_VALUE), changes nothing else.
        if (!SubscriptionHelper.validate(n) || MathAndXmlUtils.getAndAddCappedBoth(this, n) == Long.MIN_VALUE) {
            return;
        }
        MathAndXmlUtils.getAndAddCapped(this.requested, n);
        ReplayParent replayParent = this.parent;
        replayParent.a();
        replayParent.a.f(this);
    }
}
