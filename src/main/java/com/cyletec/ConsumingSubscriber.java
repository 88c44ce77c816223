/*
 * Relays an upstream that always gets unbounded demand to a downstream that may request less. The
 * AtomicLong this class extends counts the downstream's outstanding requests. A value that arrives
 * when no demand is left goes to the drop consumer instead of downstream. The done flag lets at
 * most one terminal signal through.
 */
package com.cyletec;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ConsumingSubscriber extends AtomicLong implements FlowSubscriber, DemandSubscription {
    public final ResultSubscriber downstream;
    public final ValueConsumer onDrop;
    public DemandSubscription upstream;
    public boolean done;

    public ConsumingSubscriber(ResultSubscriber downstream, DroppedValueHandler onDrop) {
        this.downstream = downstream;
        this.onDrop = onDrop;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // A second error after termination goes to the global RxJava error handler instead of
            // being lost.
            RxJavaPlugins.onError(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        // without outstanding demand the value is handed to the drop consumer
        if (get() != 0) {
            this.downstream.onNext(obj);
            MathAndXmlUtils.getAndSubtractClamped(this, 1L);
            return;
        }
        try {
            this.onDrop.accept(obj);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            cancel();
            onError(th);
        }
    }

    @Override
    public final void onSubscribe(DemandSubscription demandSubscription) {
        if (SubscriptionHelper.validate(this.upstream, demandSubscription)) {
            this.upstream = demandSubscription;
            this.downstream.onSubscribe(this);
            demandSubscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void request(long j2) {
        // Non-positive amounts fail validate and leave the demand unchanged. Valid amounts are
        // added through getAndAddCapped.
        if (SubscriptionHelper.validate(j2)) {
            MathAndXmlUtils.getAndAddCapped(this, j2);
        }
    }
}
