/*
 * Resubscribes to one source each time it completes, until remaining is used up, then completes
 * downstream. Items and errors pass straight to actual, and an error ends the repetition. The
 * inherited AtomicInteger counts drain requests, so only one thread runs the resubscribe loop, and
 * requests that arrive meanwhile make it loop again. Before each resubscription, the number of
 * items emitted in the last round is reported to the arbiter, which holds the current upstream
 * subscription.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatingSubscriber extends AtomicInteger implements FlowSubscriber {
    public long produced;
    public final StreamSubscriber actual;
    public final RequestArbiter arbiter;
    public final StreamSource source;
    public long remaining;

    public RepeatingSubscriber(StreamSubscriber subscriber, long remaining, RequestArbiter requestArbiter, StreamSource streamSource) {
        this.actual = subscriber;
        this.arbiter = requestArbiter;
        this.source = streamSource;
        this.remaining = remaining;
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            int missed = 1;
            do {
                if (!this.arbiter.cancelled) {
                    long count = this.produced;
                    if (count != 0) {
                        this.produced = 0L;
                        RequestArbiter requestArbiter2 = this.arbiter;
                        requestArbiter2.produced(count);
                    }
                    this.source.subscribe(this);
                    missed = addAndGet(-missed);
                } else {
                    return;
                }
            } while (missed != 0);
        }
    }

    @Override
    public final void onComplete() {
        long left = this.remaining;
        if (left != Long.MAX_VALUE) {
            this.remaining = left - 1;
        }
        // Example: with remaining at 2 it resubscribes after the first two completions and
        // completes downstream on the third; Long.MAX_VALUE never counts down, so it repeats until
        // cancelled or failed.
        if (left != 0) {
            drain();
        } else {
            this.actual.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.actual.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.produced++;
        this.actual.onNext(obj);
    }

    @Override
    public final void onSubscribe(StreamSubscription subscription) {
        this.arbiter.setSubscription(subscription);
    }
}
