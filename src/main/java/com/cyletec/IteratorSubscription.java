/*
 * Emits the elements of an Iterator to a subscriber with backpressure, and also serves them
 * through poll when the consumer fuses synchronously. request adds to the atomic counter this
 * class inherits, and only the call that finds the counter at zero runs the drain loop, so two
 * threads never emit at once. Unbounded demand takes a loop that never counts. Bounded demand
 * counts items and re-reads the counter before it stops. In mode 0 the downstream is a Matcher2,
 * and matches decides whether an item uses demand. cancel only sets a flag, and the loops check
 * that flag after every call into the iterator or the subscriber.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.Iterator;
import java.util.Objects;

public final class IteratorSubscription extends AtomicLongSubscription {
    public final int mode;
    /**
     * Volatile so that a cancel from another thread is seen by the thread that is draining.
     */
    public volatile boolean cancelled;
    /**
     * Set by the first poll. Until then the iterator is taken to hold at least one element, so the
     * first item is fetched without hasNext.
     */
    public boolean once;
    /**
     * Set to null by clear, or by isEmpty once the iterator is exhausted, after which poll returns
     * null.
     */
    public Iterator iterator;
    public final ResultSubscriber downstream;

    public IteratorSubscription(ResultSubscriber resultSubscriber, Iterator it, int mode) {
        this.mode = mode;
        this.iterator = it;
        this.downstream = resultSubscriber;
    }

    /**
     * Only raises the flag. A running drain notices it at its next check and stops without sending
     * any further signal.
     */
    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void clear() {
        this.iterator = null;
    }

    @Override
    public final boolean isEmpty() {
        // Before the first poll this reports non-empty without asking the iterator. After that, an
        // exhausted iterator is dropped so later checks stay cheap.
        Iterator it = this.iterator;
        if (it != null) {
            if (!this.once || it.hasNext()) {
                return false;
            }
            this.iterator = null;
        }
        return true;
    }

    @Override
    public final Object poll() {
        // The first call takes next directly. Later calls return null once hasNext is false, and
        // null is the fused signal for no item.
        Iterator it = this.iterator;
        if (it != null) {
            if (!this.once) {
                this.once = true;
            } else if (!it.hasNext()) {
                return null;
            }
            Object next = this.iterator.next();
            // A null element throws NullPointerException to the fused consumer instead of being
            // read as the end of the data.
            Objects.requireNonNull(next, "Iterator.next() returned a null value");
            return next;
        }
        return null;
    }

    @Override
    public final void request(long requested) {
        // validate rejects amounts of zero or less. getAndAddCapped adds the amount, and only when
        // it returns 0 does this call drain. A request that arrives during a drain just raises the
        // counter, and the running drain picks up the new demand.
        if (SubscriptionHelper.validate(requested) && MathAndXmlUtils.getAndAddCapped(this, requested) == 0L) {
            if (requested == Long.MAX_VALUE) {
                // Unbounded demand: emit everything without counting.
                fastPath:
                switch (this.mode) {
                    case 0: {
                        // Mode 0 serves a conditional subscriber.
                        Iterator it = this.iterator;
                        // The cast relies on the downstream implementing Matcher2 whenever mode is
                        // 0.
                        Matcher2 matcher2 = (Matcher2) this.downstream;
                        boolean hasNext;
                        // next is called before any hasNext, so an iterator that is empty on entry
                        // throws NoSuchElementException in the catch below and ends with onError,
                        // not onComplete.
                        do {
                            if (this.cancelled) {
                                break fastPath;
                            }
                            Object next;
                            // Exceptions.throwIfFatal rethrows fatal VM errors. Any other failure
                            // from the iterator ends the stream with onError.
                            try {
                                next = it.next();
                            } catch (Throwable error) {
                                Exceptions.throwIfFatal(error);
                                matcher2.onError(error);
                                break fastPath;
                            }
                            // Cancellation is re-checked after each call out, because the iterator
                            // or the subscriber may cancel in between. Once cancelled, no signal
                            // follows.
                            if (this.cancelled) {
                                break fastPath;
                            }
                            if (next == null) {
                                matcher2.onError(new NullPointerException("Iterator.next() returned a null value"));
                                break fastPath;
                            }
                            // The accept result is ignored because unbounded demand is never
                            // counted down.
                            matcher2.matches(next);
                            if (this.cancelled) {
                                break fastPath;
                            }
                            try {
                                hasNext = it.hasNext();
                            } catch (Throwable error) {
                                Exceptions.throwIfFatal(error);
                                matcher2.onError(error);
                                break fastPath;
                            }
                        } while (hasNext);
                        // onComplete goes out only when the iterator ran dry, never after a
                        // cancellation.
                        if (!this.cancelled) {
                            matcher2.onComplete();
                        }
                        break;
                    }
                    // The same unbounded loop for a plain subscriber, delivering each item with
                    // onNext.
                    default: {
                        Iterator it = this.iterator;
                        ResultSubscriber resultSubscriber = this.downstream;
                        boolean hasNext;
                        do {
                            if (this.cancelled) {
                                break fastPath;
                            }
                            Object next;
                            try {
                                next = it.next();
                            } catch (Throwable error) {
                                Exceptions.throwIfFatal(error);
                                resultSubscriber.onError(error);
                                break fastPath;
                            }
                            if (this.cancelled) {
                                break fastPath;
                            }
                            if (next == null) {
                                resultSubscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                                break fastPath;
                            }
                            resultSubscriber.onNext(next);
                            if (this.cancelled) {
                                break fastPath;
                            }
                            try {
                                hasNext = it.hasNext();
                            } catch (Throwable error) {
                                Exceptions.throwIfFatal(error);
                                resultSubscriber.onError(error);
                                break fastPath;
                            }
                        } while (hasNext);
                        if (!this.cancelled) {
                            resultSubscriber.onComplete();
                        }
                        break;
                    }
                }
                return;
            }
            // Bounded demand: emit until emitted reaches the known demand, then re-read the
            // counter for demand added in the meantime.
            slowPath:
            switch (this.mode) {
                case 0: {
                    Iterator it = this.iterator;
                    Matcher2 matcher2 = (Matcher2) this.downstream;
                    while (true) {
                        // emitted counts the items in the current round. requested holds the
                        // demand known at the start of the round.
                        long emitted = 0L;
                        while (true) {
                            if (emitted != requested) {
                                if (this.cancelled) {
                                    break slowPath;
                                }
                                Object next;
                                try {
                                    next = it.next();
                                } catch (Throwable error) {
                                    Exceptions.throwIfFatal(error);
                                    matcher2.onError(error);
                                    break slowPath;
                                }
                                if (this.cancelled) {
                                    break slowPath;
                                }
                                if (next == null) {
                                    matcher2.onError(new NullPointerException("Iterator.next() returned a null value"));
                                    break slowPath;
                                }
                                // E.g. with requested 2 and items a, b, c, where matches rejects
                                // a, all three are delivered before emitted reaches 2.
                                boolean accepted = matcher2.matches(next);
                                if (this.cancelled) {
                                    break slowPath;
                                }
                                boolean hasNext;
                                try {
                                    hasNext = it.hasNext();
                                } catch (Throwable error) {
                                    Exceptions.throwIfFatal(error);
                                    matcher2.onError(error);
                                    break slowPath;
                                }
                                // The end is detected right after an item, so onComplete is sent
                                // even when no demand is left, since completion needs none.
                                if (!hasNext) {
                                    if (!this.cancelled) {
                                        matcher2.onComplete();
                                    }
                                    break slowPath;
                                }
                                // Only accepted items count against the demand.
                                if (accepted) {
                                    emitted += 1L;
                                }
                            } else {
                                // Demand used up: read the counter again. If it has not grown,
                                // subtract what was emitted, and a result of 0 ends the drain so
                                // that the next request starts a new one. E.g. request(3) emits 3;
                                // if request(2) came in meanwhile, get returns 5, two more items
                                // go out, and addAndGet(-5) brings the counter to 0.
                                requested = get();
                                if (emitted == requested) {
                                    requested = addAndGet(-emitted);
                                    if (requested == 0L) {
                                        break slowPath;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                default: {
                    Iterator it = this.iterator;
                    ResultSubscriber resultSubscriber = this.downstream;
                    while (true) {
                        long emitted = 0L;
                        while (true) {
                            if (emitted != requested) {
                                if (this.cancelled) {
                                    break slowPath;
                                }
                                Object next;
                                try {
                                    next = it.next();
                                } catch (Throwable error) {
                                    Exceptions.throwIfFatal(error);
                                    resultSubscriber.onError(error);
                                    break slowPath;
                                }
                                if (this.cancelled) {
                                    break slowPath;
                                }
                                if (next == null) {
                                    resultSubscriber.onError(new NullPointerException("Iterator.next() returned a null value"));
                                    break slowPath;
                                }
                                resultSubscriber.onNext(next);
                                if (this.cancelled) {
                                    break slowPath;
                                }
                                boolean hasNext;
                                try {
                                    hasNext = it.hasNext();
                                } catch (Throwable error) {
                                    Exceptions.throwIfFatal(error);
                                    resultSubscriber.onError(error);
                                    break slowPath;
                                }
                                if (!hasNext) {
                                    if (!this.cancelled) {
                                        resultSubscriber.onComplete();
                                    }
                                    break slowPath;
                                }
                                // Every item delivered here counts against the demand.
                                emitted += 1L;
                            } else {
                                requested = get();
                                if (emitted == requested) {
                                    requested = addAndGet(-emitted);
                                    if (requested == 0L) {
                                        break slowPath;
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

    /**
     * E.g. a request for any mode (3) gets 1, and a request for asynchronous only (2) gets 0.
     */
    @Override
    public final int requestFusion(int requestedMode) {
        // Grants synchronous fusion (1) only where it is asked for, else none (0).
        return requestedMode & 1;
    }
}
