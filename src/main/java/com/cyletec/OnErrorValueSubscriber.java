/*
 * Passes upstream items and completion through unchanged, but turns an upstream error into one
 * value from valueSupplier followed by completion. The inherited AtomicLong counts outstanding
 * downstream demand. Since an error can arrive when no demand is left, the fallback is parked in
 * value until a later request releases it.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

// The sign bit of the state marks a fallback value waiting for downstream demand.
public final class OnErrorValueSubscriber extends AtomicLong implements FlowSubscriber, DemandSubscription {
    public final ResultSubscriber downstream;
    /**
     * Counts the items delivered so far and is subtracted from demand before the fallback is
     * decided.
     */
    public long produced;
    public final ValueTransform valueSupplier;
    public Object value;
    public DemandSubscription upstream;

    public OnErrorValueSubscriber(ResultSubscriber resultSubscriber, ValueTransform valueTransform) {
        this.downstream = resultSubscriber;
        this.valueSupplier = valueTransform;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        ResultSubscriber resultSubscriber = this.downstream;
        Object fallback;
        try {
            // If the supplier throws or returns null, downstream gets a CombinedException that
            // holds both the original error and the new failure.
            fallback = this.valueSupplier.apply(error);
            Objects.requireNonNull(fallback, "The valueSupplier returned a null value");
        } catch (Throwable failure) {
            Exceptions.throwIfFatal(failure);
            resultSubscriber.onError(new CombinedException(error, failure));
            return;
        }
        // After removing the produced count, the state is the demand still unused. E.g. request(5)
        // followed by 5 items leaves 0, so the value must wait.
        long produced = this.produced;
        if (produced != 0) {
            MathAndXmlUtils.getAndSubtractClamped(this, produced);
        }
        while (true) {
            long state = get();
            // Sign bit already set: the fallback has been parked or sent.
            if ((Long.MIN_VALUE & state) != 0) {
                return;
            }
            // Demand is left, so emit at once. Long.MIN_VALUE + 1 (sign bit plus low bit) marks
            // the value as delivered, so later requests do nothing.
            if ((Long.MAX_VALUE & state) != 0) {
                lazySet(-9223372036854775807L);
                resultSubscriber.onNext(fallback);
                resultSubscriber.onComplete();
                return;
            } else {
                // No demand: park the value and try to set the sign bit alone. If a request
                // changed the state first, the value is cleared and the loop reads the state
                // again.
                this.value = fallback;
                if (compareAndSet(0L, Long.MIN_VALUE)) {
                    return;
                } else {
                    this.value = null;
                }
            }
        }
    }

    @Override
    public final void onNext(Object item) {
        this.produced++;
        this.downstream.onNext(item);
    }

    @Override
    public final void onSubscribe(DemandSubscription demandSubscription) {
        // SubscriptionHelper.validate refuses a second upstream, so downstream receives
        // onSubscribe only once.
        if (SubscriptionHelper.validate(this.upstream, demandSubscription)) {
            this.upstream = demandSubscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            long state;
            do {
                state = get();
                // Only the request that moves the state from MIN_VALUE to MIN_VALUE + 1 sends the
                // parked value. Later requests find the low bit set, the CAS fails, and nothing is
                // sent twice.
                if ((Long.MIN_VALUE & state) != 0) {
                    if (compareAndSet(Long.MIN_VALUE, -9223372036854775807L)) {
                        Object obj = this.value;
                        ResultSubscriber resultSubscriber = this.downstream;
                        resultSubscriber.onNext(obj);
                        resultSubscriber.onComplete();
                        return;
                    }
                    return;
                }
            } while (!compareAndSet(state, MathAndXmlUtils.saturatedAdd(state, n)));
            this.upstream.request(n);
        }
    }
}
