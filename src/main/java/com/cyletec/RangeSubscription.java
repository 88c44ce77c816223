/*
 * Emits the ints from 1 up to, but not including, end to one subscriber while respecting
 * backpressure and cancellation. The AtomicLong base holds outstanding demand, and request adds to
 * it; only the call that raises the demand from zero runs the emission loop, so two threads never
 * emit at once. In fused mode the consumer pulls values itself through poll, isEmpty and clear.
 * With fusionMode 0 the subscriber is cast to Matcher2, and only items whose matches call returns
 * true count against demand.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class RangeSubscription extends AtomicLongSubscription {
    public volatile boolean cancelled;
    public final int fusionMode;
    /**
     * Starts at 1 for every instance, so end = 4 yields 1, 2, 3 and end = 1 yields only
     * completion.
     */
    public int index = 1;
    public final int end;
    public final ResultSubscriber downstream;

    public RangeSubscription(ResultSubscriber subscriber, int end, int fusionMode) {
        this.fusionMode = fusionMode;
        this.end = end;
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void clear() {
        // Jumping to end makes isEmpty true and makes poll return null from then on.
        this.index = this.end;
    }

    @Override
    public final boolean isEmpty() {
        return this.index == this.end;
    }

    @Override
    public final Object poll() {
        int i = this.index;
        if (i == this.end) {
            return null;
        }
        // Advances before returning, so each value is handed out once; with index 2 and end 4,
        // poll gives 2, then 3, then null.
        this.index = i + 1;
        return i;
    }

    @Override
    public final void request(long requested) {
        // getAndAddCapped returns the demand from before this call; a non-zero value means a loop
        // is already running and will pick up the added demand, so this call only records it.
        if (SubscriptionHelper.validate(requested) && MathAndXmlUtils.getAndAddCapped(this, requested) == 0L) {
            // Unbounded demand: emit everything without counting, check cancelled before each
            // item, and complete at end unless cancelled; the demand counter is never lowered on
            // this path.
            if (requested == Long.MAX_VALUE) {
                switch (this.fusionMode) {
                    case 0: {
                        int end = this.end;
                        Matcher2 matcher2 = (Matcher2) this.downstream;
                        int i = this.index;
                        while (true) {
                            boolean cancelled = this.cancelled;
                            if (i == end) {
                                if (cancelled) {
                                    break;
                                }
                                matcher2.onComplete();
                                break;
                            }
                            if (cancelled) {
                                break;
                            }
                            matcher2.matches(i);
                            i++;
                        }
                        break;
                    }
                    default: {
                        int end = this.end;
                        ResultSubscriber subscriber = this.downstream;
                        int i = this.index;
                        while (true) {
                            boolean cancelled = this.cancelled;
                            if (i == end) {
                                if (cancelled) {
                                    break;
                                }
                                subscriber.onComplete();
                                break;
                            }
                            if (cancelled) {
                                break;
                            }
                            subscriber.onNext(i);
                            i++;
                        }
                        break;
                    }
                }
                return;
            }
            emitLoop:
            switch (this.fusionMode) {
                case 0: {
                    int end = this.end;
                    int i = this.index;
                    Matcher2 matcher2 = (Matcher2) this.downstream;
                    while (true) {
                        long emitted = 0L;
                        while (true) {
                            // Keeps emitting while demand is left and the range is not used up.
                            if (emitted != requested && i != end) {
                                if (this.cancelled) {
                                    break emitLoop;
                                }
                                // A false result from matches consumes no demand, so the loop
                                // moves past non-matching values without pausing.
                                if (matcher2.matches(i)) {
                                    emitted += 1L;
                                }
                                i++;
                            } else {
                                if (i == end) {
                                    if (!this.cancelled) {
                                        matcher2.onComplete();
                                    }
                                    break emitLoop;
                                }
                                // Demand is spent, so the counter is re-read to catch requests
                                // that arrived meanwhile. If it grew, the inner loop continues;
                                // otherwise the position is stored and the emitted count
                                // subtracted. For example, with index 1 and end 6, request(2)
                                // emits 1 and 2, the counter drops from 2 to 0, index becomes 3
                                // and the loop exits; a later request(10) emits 3, 4 and 5, then
                                // completes.
                                requested = get();
                                if (emitted == requested) {
                                    this.index = i;
                                    requested = addAndGet(-emitted);
                                    // Zero means no request arrived meanwhile, and the next
                                    // request will see zero and restart emission; otherwise
                                    // emitted resets and the outer loop serves the remaining
                                    // demand.
                                    if (requested == 0L) {
                                        break emitLoop;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // Same accounting as the Matcher2 branch, except that every onNext call consumes
                // one unit of demand.
                default: {
                    int end = this.end;
                    int i = this.index;
                    ResultSubscriber subscriber = this.downstream;
                    while (true) {
                        long emitted = 0L;
                        while (true) {
                            if (emitted != requested && i != end) {
                                if (this.cancelled) {
                                    break emitLoop;
                                }
                                subscriber.onNext(i);
                                emitted += 1L;
                                i++;
                            } else {
                                if (i == end) {
                                    if (!this.cancelled) {
                                        subscriber.onComplete();
                                    }
                                    break emitLoop;
                                }
                                requested = get();
                                if (emitted == requested) {
                                    this.index = i;
                                    requested = addAndGet(-emitted);
                                    if (requested == 0L) {
                                        break emitLoop;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int requestFusion(int i) {
        // Grants only the lowest bit of the requested fusion modes and refuses all others.
        return i & 1;
    }
}
