/*
 * Gives a downstream one running demand count while its upstream Subscription is swapped, so
 * outstanding demand carries over to each new upstream. The inherited AtomicInteger is a
 * work-in-progress counter: a caller that moves it from 0 to 1 updates requested and upstream
 * directly, while callers that lose that race park their change in pendingSubscription,
 * pendingRequests or pendingProduced and increment the counter so the current owner's drain loop
 * applies it. Once unbounded is set, request and produced return at once.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SubscriptionArbiter extends AtomicInteger implements org.reactivestreams.Subscription {

    public org.reactivestreams.Subscription upstream;
    /**
     * Outstanding demand, changed only by the thread holding the counter; Long.MAX_VALUE means no
     * limit and is never lowered.
     */
    public long requested;
    public boolean unbounded;

    /**
     * Once true, drain cancels the current upstream and any pending one, and setSubscription
     * cancels new ones at once.
     */
    public volatile boolean cancelled;
    public final AtomicReference pendingSubscription = new AtomicReference();
    public final AtomicLong pendingRequests = new AtomicLong();
    public final AtomicLong pendingProduced = new AtomicLong();

    @Override
    public final void request(long n) {
        // validate passes only positive n.
        if (SubscriptionHelper.validate(n) && unbounded == false) {
            if (get() == 0 && compareAndSet(0, 1)) {
                long requested = this.requested;
                if (requested != Long.MAX_VALUE) {
                    // addCap saturates: requested Long.MAX_VALUE - 5 plus 10 stays at
                    // Long.MAX_VALUE, which then switches to unbounded.
                    requested = io.reactivex.rxjava3.internal.util.BackpressureHelper.addCap(requested, n);
                    this.requested = requested;
                    if (requested == Long.MAX_VALUE) {
                        unbounded = true;
                    }
                }
                org.reactivestreams.Subscription upstream = this.upstream;
                // A result above zero means other threads queued work meanwhile, so drain runs
                // before the upstream request.
                if (decrementAndGet() != 0) {
                    drain();
                }
                if (upstream != null) {
                    // Only the new n is forwarded, because the upstream was already asked for the
                    // earlier demand.
                    upstream.request(n);
                }
            } else {
                // Losers of the race add to pendingRequests, and only the caller that raises the
                // counter from 0 runs drain.
                io.reactivex.rxjava3.internal.util.BackpressureHelper.add(pendingRequests, n);
                if (getAndIncrement() == 0) {
                    drain();
                }
            }
        }
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;
            if (getAndIncrement() == 0) {
                drain();
            }
        }
    }

    public void onSubscribe(org.reactivestreams.Subscription s) {
        setSubscription(s);
    }

    public final void setSubscription(org.reactivestreams.Subscription s) {
        // After cancel, a late subscription is cancelled at once and never stored.
        if (cancelled) {
            s.cancel();
        } else {
            Objects.requireNonNull(s, "s is null");

            if (get() == 0 && compareAndSet(0, 1)) {
                upstream = s;
                // The new upstream is asked for all remaining demand; 5 requested and 2 produced
                // earlier means it gets 3.
                long r = requested;

                if (decrementAndGet() != 0) {
                    drain();
                }

                if (r != 0L) {
                    s.request(r);
                }
            } else {
                // Replaces any pending subscription that drain has not yet applied.
                pendingSubscription.getAndSet(s);
                if (getAndIncrement() == 0) {
                    drain();
                }
            }
        }
    }

    /**
     * Lowers requested by n emitted items; going below zero is reported and clamped, so requested
     * 3 and produced 5 reports -2 and leaves 0.
     */
    public final void produced(long n) {
        if (unbounded == false) {
            if (get() == 0 && compareAndSet(0, 1)) {
                long r0 = requested;

                if (r0 != Long.MAX_VALUE) {
                    long u = r0 - n;
                    if (u < 0L) {
                        SubscriptionHelper.reportMoreProduced(u);
                        u = 0L;
                    }
                    requested = u;
                }

                if (decrementAndGet() != 0) {
                    drain();
                }
            } else {
                io.reactivex.rxjava3.internal.util.BackpressureHelper.add(pendingProduced, n);
                if (getAndIncrement() == 0) {
                    drain();
                }
            }
        }
    }

    /**
     * Repeats until the counter returns to zero, on each pass taking and clearing the three
     * pending slots and applying them by the same rules as the direct paths.
     */
    public final void drain() {
        int missed = 1;
        // The collected request is forwarded once the serialized section has been left.
        long toRequest = 0L;
        org.reactivestreams.Subscription requestTarget = null;

        for (;;) {
            // Reading before getAndSet skips a write when the slot is empty.
            org.reactivestreams.Subscription ps = (org.reactivestreams.Subscription) pendingSubscription.get();
            if (ps != null) {
                ps = (org.reactivestreams.Subscription) pendingSubscription.getAndSet(null);
            }

            long requests = pendingRequests.get();
            if (requests != 0L) {
                requests = pendingRequests.getAndSet(0L);
            }

            long productions = pendingProduced.get();
            if (productions != 0L) {
                productions = pendingProduced.getAndSet(0L);
            }

            org.reactivestreams.Subscription a = upstream;

            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    upstream = null;
                }
                if (ps != null) {
                    ps.cancel();
                }
            } else {
                long r = requested;
                if (r != Long.MAX_VALUE) {
                    // New demand is added with a cap and then production is subtracted; a result
                    // capped at Long.MAX_VALUE stays unbounded and ignores production.
                    long u = io.reactivex.rxjava3.internal.util.BackpressureHelper.addCap(r, requests);
                    if (u != Long.MAX_VALUE) {
                        u -= productions;
                        if (u < 0) {
                            SubscriptionHelper.reportMoreProduced(u);
                            u = 0;
                        }
                        r = u;
                    } else {
                        r = u;
                    }
                    requested = r;
                }

                // A new upstream is asked for the full remaining demand; otherwise only the fresh
                // requests go to the existing upstream.
                if (ps != null) {
                    upstream = ps;
                    if (r != 0L) {
                        toRequest = io.reactivex.rxjava3.internal.util.BackpressureHelper.addCap(toRequest, r);
                        requestTarget = ps;
                    }
                } else if (a != null && requests != 0L) {
                    toRequest = io.reactivex.rxjava3.internal.util.BackpressureHelper.addCap(toRequest, requests);
                    requestTarget = a;
                }
            }

            // Subtracting the signals already handled leaves the count of those that arrived
            // during this pass, so the loop repeats until none did.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }

        if (toRequest != 0L) {
            requestTarget.request(toRequest);
        }
    }
}
