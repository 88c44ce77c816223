/*
 * Reduces an upstream stream to at most one value for its downstream: it requests everything,
 * emits through ScalarSubscription.complete, and on an empty stream falls back to defaultValue, a
 * NoSuchElementException or plain completion. Once done is set, later callbacks do nothing, except
 * errors, which go to UndeliverableErrors.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;

public final class SingleElementSubscriber extends ScalarSubscription implements FlowSubscriber {
    public final Object defaultValue;
    public final boolean hasDefault;
    public Subscription upstream;
    public long count;
    public boolean done;

    public SingleElementSubscriber(Subscriber downstream, Object defaultValue, boolean hasDefault) {
        super(downstream);
        this.defaultValue = defaultValue;
        this.hasDefault = hasDefault;
    }

    /**
     * Cancels this subscription and then upstream, so onSubscribe must have run first, since
     * upstream is only set there.
     */
    @Override
    public final void cancel() {
        super.cancel();
        upstream.cancel();
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
            s.request(Long.MAX_VALUE);
        }
    }

    /**
     * With count at zero the item is taken at once: upstream is cancelled and the item completes
     * the downstream; a nonzero count is only incremented.
     */
    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        long c = count;
        if (c == 0) {
            done = true;
            upstream.cancel();
            complete(t);
        } else {
            count = c + 1;
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (done) {
            UndeliverableErrors.report(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    /**
     * A non-null defaultValue always wins; when it is null, hasDefault true gives
     * NoSuchElementException and false gives plain completion.
     */
    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;

        Object v = defaultValue;
        if (v != null) {
            complete(v);
        } else if (hasDefault) {
            downstream.onError(new NoSuchElementException());
        } else {
            downstream.onComplete();
        }
    }
}
