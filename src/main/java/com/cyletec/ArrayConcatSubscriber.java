/*
 * Plays an array of sources one after another into a single downstream: each onComplete from the
 * current source subscribes this same object to the next entry, while items and errors pass
 * straight through. The count of items taken from the finished source goes to the inherited
 * produced before the next subscribe.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;

public final class ArrayConcatSubscriber extends SubscriptionArbiter implements FlowSubscriber {
    public int index;
    public long produced;
    public final ResultSubscriber downstream;
    public final Subscription[] sources;
    public final AtomicInteger wip = new AtomicInteger();

    public ArrayConcatSubscriber(Subscription[] sources, ResultSubscriber downstream) {
        this.downstream = downstream;
        this.sources = sources;
    }

    @Override
    public void onNext(Object t) {
        produced++;
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public void onComplete() {

        // Only the caller that lifts wip from zero runs the loop; completions arriving meanwhile
        // just bump wip, so the loop moves on instead of recursing.
        if (wip.getAndIncrement() == 0) {
            Subscription[] a = sources;
            int n = a.length;
            int i = index;

            do {
                if (i == n) {
                    downstream.onComplete();
                    return;
                }

                Subscription p = a[i];

                // A null entry ends the sequence with an error instead of a subscribe.
                if (p == null) {
                    downstream.onError(new NullPointerException("A Publisher entry is null"));
                    return;
                }

                long c = produced;
                if (c != 0L) {
                    produced = 0L;
                    produced(c);
                }

                p.subscribe(this);

                i++;

                index = i;

                if (wip.decrementAndGet() == 0) {
                    break;
                }
            } while (true);
        }
    }
}
