/*
 * Zips several upstream sources into one downstream stream for reactive streams. The downstream
 * emits one combined row per request only when every source has a value ready. Each source feeds a
 * `PrefetchSubscriber` with its own queue, and `drain` polls those queues into the `values` slots.
 * `drain` passes a copy of a full slot array to `zipper`, emits the result, and clears the slots.
 * The inherited `AtomicInteger` acts as a work-in-progress counter, so only one thread drains at a
 * time while calls from other threads schedule another pass. `request` adds demand and `cancel`
 * stops all sources, and both may be called from any thread.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class ZipSubscription extends AtomicInteger implements DemandSubscription {
    public volatile boolean cancelled;
    public final ResultSubscriber downstream;
    /**
     * Collects errors from the sources and the zipper; any recorded error ends the stream on the
     * next drain check.
     */
    public final ErrorCollector errors;
    public final Wrapper3 zipper;
    public final PrefetchSubscriber[] subscribers;
    /**
     * One slot per source; null means that source has not yet provided a value for the current
     * row.
     */
    public final Object[] values;
    /**
     * Outstanding downstream demand. `Long.MAX_VALUE` means unbounded and is never decremented.
     */
    public final AtomicLong requested;

    /**
     * `i` is the number of sources and `i2` is the prefetch amount given to each subscriber.
     */
    public ZipSubscription(ResultSubscriber resultSubscriber, Wrapper3 wrapper3, int i, int i2) {
        this.downstream = resultSubscriber;
        this.zipper = wrapper3;
        PrefetchSubscriber[] prefetchSubscriberArr = new PrefetchSubscriber[i];
        for (int i3 = 0; i3 < i; i3++) {
            prefetchSubscriberArr[i3] = new PrefetchSubscriber(this, i2);
        }
        this.values = new Object[i];
        this.subscribers = prefetchSubscriberArr;
        this.requested = new AtomicLong();
        this.errors = new ErrorCollector();
    }

    public final void cancelAll() {
        for (PrefetchSubscriber prefetchSubscriber : this.subscribers) {
            SubscriptionHelper.cancel(prefetchSubscriber);
        }
    }

    public final void drain() {
        // Only the caller that raises the counter from 0 drains. Later callers only increment the
        // counter, which makes the running loop go around again.
        if (getAndIncrement() != 0) {
            return;
        }
        ResultSubscriber resultSubscriber = this.downstream;
        PrefetchSubscriber[] prefetchSubscriberArr = this.subscribers;
        int length = prefetchSubscriberArr.length;
        Object[] objArr = this.values;
        int i = 1;
        while (true) {
            long j = this.requested.get();
            long j2 = 0;
            while (true) {
                // Emits until `j2` reaches the demand read at the start of the pass.
                if (j == j2) {
                    break;
                }
                if (!this.cancelled) {
                    if (this.errors.get() != null) {
                        cancelAll();
                        this.errors.terminate(resultSubscriber);
                        return;
                    }
                    boolean z = false;
                    for (int i2 = 0; i2 < length; i2++) {
                        PrefetchSubscriber prefetchSubscriber = prefetchSubscriberArr[i2];
                        // Filled slots are kept, so a value already taken is not polled twice
                        // while another source is still empty.
                        if (objArr[i2] == null) {
                            boolean z2 = prefetchSubscriber.done;
                            rx8 simpleQueue = prefetchSubscriber.queue;
                            Object obj = null;
                            if (simpleQueue != null) {
                                try {
                                    obj = simpleQueue.poll();
                                } catch (Throwable th) {
                                    cpf.d(th);
                                    this.errors.addError(th);
                                    cancelAll();
                                    this.errors.terminate(resultSubscriber);
                                    return;
                                }
                            }
                            boolean z3 = obj == null;
                            // A source that is done with an empty queue and no value waiting means
                            // no further full row can form, so the stream is ended.
                            if (z2 && z3) {
                                cancelAll();
                                this.errors.terminate(resultSubscriber);
                                return;
                            } else if (z3) {
                                z = true;
                            } else {
                                objArr[i2] = obj;
                            }
                        }
                    }
                    // At least one slot is still empty, so emission stops until more data or
                    // demand triggers a drain.
                    if (z) {
                        break;
                    }
                    Object zipped;
                    try {
                        // The zipper gets a clone, so clearing the slots afterwards does not
                        // change the array it received.
                        zipped = this.zipper.apply(objArr.clone());
                        Objects.requireNonNull(zipped, "The zipper returned a null value");
                    } catch (Throwable th2) {
                        cpf.d(th2);
                        cancelAll();
                        this.errors.addError(th2);
                        this.errors.terminate(resultSubscriber);
                        return;
                    }
                    resultSubscriber.onNext(zipped);
                    j2++;
                    Arrays.fill(objArr, (Object) null);
                } else {
                    return;
                }
            }
            // With all demand met, the slots are still filled and checked for completion, so a
            // finished source ends the stream without waiting for another request.
            if (j == j2) {
                if (!this.cancelled) {
                    if (this.errors.get() != null) {
                        cancelAll();
                        this.errors.terminate(resultSubscriber);
                        return;
                    }
                    for (int i3 = 0; i3 < length; i3++) {
                        PrefetchSubscriber prefetchSubscriber2 = prefetchSubscriberArr[i3];
                        if (objArr[i3] == null) {
                            boolean z4 = prefetchSubscriber2.done;
                            rx8 simpleQueue2 = prefetchSubscriber2.queue;
                            Object obj2 = null;
                            if (simpleQueue2 != null) {
                                try {
                                    obj2 = simpleQueue2.poll();
                                } catch (Throwable th3) {
                                    cpf.d(th3);
                                    this.errors.addError(th3);
                                    cancelAll();
                                    this.errors.terminate(resultSubscriber);
                                    return;
                                }
                            }
                            boolean z5 = obj2 == null;
                            if (z4 && z5) {
                                cancelAll();
                                this.errors.terminate(resultSubscriber);
                                return;
                            } else if (!z5) {
                                objArr[i3] = obj2;
                            }
                        }
                    }
                } else {
                    return;
                }
            }
            // Each source is asked for as many items as rows were emitted. For example, two rows
            // emitted against a demand of 5 request 2 from each source and leave 3 outstanding.
            if (j2 != 0) {
                for (PrefetchSubscriber prefetchSubscriber3 : prefetchSubscriberArr) {
                    prefetchSubscriber3.request(j2);
                }
                if (j != Long.MAX_VALUE) {
                    this.requested.addAndGet(-j2);
                }
            }
            // Subtracts the increments this pass has handled. If more arrived meanwhile, the
            // result is non-zero and the loop runs again with that count.
            int addAndGet = addAndGet(-i);
            if (addAndGet == 0) {
                return;
            }
            i = addAndGet;
        }
    }

    @Override
    public final void cancel() {
        // Setting the flag before cancelling the sources lets a running drain stop at its next
        // check.
        if (!this.cancelled) {
            this.cancelled = true;
            cancelAll();
        }
    }

    @Override
    public final void request(long j) {
        // Invalid amounts are rejected by the validator. Valid ones are added with a cap at
        // `Long.MAX_VALUE`, then a drain tries to emit against the new demand.
        if (SubscriptionHelper.validate(j)) {
            MathAndXmlUtils.getAndAddCapped(this.requested, j);
            drain();
        }
    }
}
