/*
 * Emits an increasing count to a subscriber, one value for each call to run, as long as the
 * subscriber has requested values. The object is itself the AtomicLong that holds outstanding
 * demand: request adds to it through getAndAddCapped, and each emission takes one away. If run
 * finds no demand, it signals MissingBackpressureException and disposes the held disposable.
 * cancel disposes that same disposable, and after that run does nothing.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;

public final class CountingSubscription extends AtomicLong implements DemandSubscription, Runnable {
    /**
     * run checks this for DISPOSED before emitting; cancel and the no-demand path both dispose it.
     */
    public final AtomicReference disposableRef = new AtomicReference();
    public final ResultSubscriber downstream;
    /**
     * The next value to emit. It starts at 0, and only run reads or advances it.
     */
    public long count;

    public CountingSubscription(ResultSubscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
        DisposableHelper.dispose(this.disposableRef);
    }

    @Override
    public final void request(long n) {
        // validate rejects n of zero or below, so only positive demand is ever added.
        if (SubscriptionHelper.validate(n)) {
            MathAndXmlUtils.getAndAddCapped(this, n);
        }
    }

    @Override
    public final void run() {
        if (this.disposableRef.get() != DisposableHelper.DISPOSED) {
            long requested = get();
            ResultSubscriber resultSubscriber = this.downstream;
            if (requested != 0) {
                // Example: with count 3 and demand 2, run emits 3, count becomes 4 and demand
                // drops to 1.
                long c = this.count;
                this.count = c + 1;
                resultSubscriber.onNext(Long.valueOf(c));
                MathAndXmlUtils.getAndSubtractClamped(this, 1L);
                return;
            }

            StringBuilder sb = new StringBuilder("Could not emit value ");
            resultSubscriber.onError(new MissingBackpressureException(TextUtils2.appendLongAndText(this.count, " due to lack of requests", sb)));

            DisposableHelper.dispose(this.disposableRef);
        }
    }
}
