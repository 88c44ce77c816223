/*
 * The subscriber requests everything from upstream, stores each arriving item in a single slot
 * that overwrites any undelivered one, and forwards items only as fast as downstream requests
 * them. All delivery goes through drain. Entry to drain is serialized by the inherited
 * AtomicInteger counter, so one thread emits at a time while other callers only bump the counter
 * to force another pass. checkTerminated delivers termination, and it clears the slot on cancel or
 * error.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

// Keeps only the most recent upstream value and emits it when downstream demand allows.
public final class LatestValueSubscriber2 extends AtomicInteger implements org.reactivestreams.Subscriber, org.reactivestreams.Subscription {
    public volatile boolean cancelled;
    public final ResultSubscriber downstream;
    public volatile boolean done;
    public Throwable error;
    /**
     * A single slot, not a queue: it holds at most one undelivered item.
     */
    public final AtomicReference queue = new AtomicReference();
    public final AtomicLong requested = new AtomicLong();
    public org.reactivestreams.Subscription upstream;

    public LatestValueSubscriber2(ResultSubscriber resultSubscriber) {
        this.downstream = resultSubscriber;
    }

    /**
     * Returns true when drain must stop. Cancellation is checked first; an error is then signalled
     * at once even if an item is still waiting, while normal completion waits until the slot is
     * empty.
     */
    public final boolean checkTerminated(boolean isDone, boolean isEmpty, ResultSubscriber resultSubscriber, AtomicReference atomicReference) {
        if (this.cancelled) {
            atomicReference.lazySet(null);
            return true;
        } else if (!isDone) {
            return false;
        } else {
            Throwable th = this.error;
            if (th != null) {
                atomicReference.lazySet(null);
                resultSubscriber.onError(th);
                return true;
            } else if (!isEmpty) {
                return false;
            } else {
                resultSubscriber.onComplete();
                return true;
            }
        }
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs the loop; other callers' increments
        // are picked up as missed passes.
        if (getAndIncrement() == 0) {
            ResultSubscriber resultSubscriber = this.downstream;
            AtomicLong atomicLong = this.requested;
            AtomicReference atomicReference = this.queue;
            int missed = 1;
            do {
                long emitted = 0;
                boolean empty;
                while (true) {
                    empty = false;
                    // Stops once emitted reaches outstanding demand; any leftover item waits for
                    // the next request.
                    if (emitted == atomicLong.get()) {
                        break;
                    }
                    boolean isDone = this.done;
                    Object andSet = atomicReference.getAndSet(null);
                    boolean isEmpty = andSet == null;
                    if (checkTerminated(isDone, isEmpty, resultSubscriber, atomicReference)) {
                        return;
                    }
                    if (isEmpty) {
                        break;
                    }
                    resultSubscriber.onNext(andSet);
                    emitted++;
                }
                // With demand used up, termination is still checked, so completion or an error
                // reaches downstream even when no further requests arrive.
                if (emitted == atomicLong.get()) {
                    boolean isDone = this.done;
                    if (atomicReference.get() == null) {
                        empty = true;
                    }
                    if (checkTerminated(isDone, empty, resultSubscriber, atomicReference)) {
                        return;
                    }
                }
                if (emitted != 0) {
                    // Removes the delivered count from outstanding demand.
                    MathAndXmlUtils.getAndSubtractClamped(atomicLong, emitted);
                }
                // Subtracts the passes handled; a nonzero result means calls arrived mid-pass, so
                // the loop runs again.
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override // com.cyletec.DemandSubscription
    public final void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.upstream.cancel();
            // The counter is incremented here and never released. If no drain is active, the slot
            // is cleared and later drains never enter; an active drain clears it through
            // checkTerminated instead.
            if (getAndIncrement() == 0) {
                this.queue.lazySet(null);
            }
        }
    }

    @Override // com.cyletec.ResultSubscriber
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override // com.cyletec.ResultSubscriber
    public final void onError(Throwable th) {
        // error is written before the volatile done flag, so a drain that sees done also sees the
        // error.
        this.error = th;
        this.done = true;
        drain();
    }

    @Override // com.cyletec.ResultSubscriber
    public final void onNext(Object obj) {
        // Overwrites any item downstream has not yet taken.
        this.queue.getAndSet(obj);
        drain();
    }

    @Override // com.cyletec.FlowSubscriber, com.cyletec.ResultSubscriber
    public final void onSubscribe(org.reactivestreams.Subscription demandSubscription) {
        if (SubscriptionHelper.validate(this.upstream, demandSubscription)) {
            this.upstream = demandSubscription;
            this.downstream.onSubscribe(this);
            // Upstream demand is unbounded; backpressure toward downstream comes only from the
            // requested counter.
            demandSubscription.request(Long.MAX_VALUE);
        }
    }

    @Override // com.cyletec.DemandSubscription
    public final void request(long amount) {
        if (SubscriptionHelper.validate(amount)) {
            MathAndXmlUtils.getAndAddCapped(this.requested, amount);
            drain();
        }
    }
}
