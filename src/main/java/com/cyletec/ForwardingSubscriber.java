/*
 * Relays every upstream signal to the downstream subscriber unchanged, and passes the downstream's
 * request and cancel calls back upstream, acting as both subscriber and subscription.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class ForwardingSubscriber implements org.reactivestreams.Subscriber, org.reactivestreams.Subscription {
    public final org.reactivestreams.Subscriber downstream;
    public org.reactivestreams.Subscription upstream;

    public ForwardingSubscriber(org.reactivestreams.Subscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
        // cancel and request dereference upstream, so calling either before onSubscribe has stored
        // it throws NullPointerException.
        this.upstream.cancel();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(org.reactivestreams.Subscription subscription) {
        // SubscriptionHelper.validate rejects a null subscription. If one is already set, it
        // cancels the new one and reports it, so only the first subscription is kept.
        if (SubscriptionHelper.validate(this.upstream,subscription)) {
            this.upstream = subscription;
            // Downstream receives this object rather than the upstream one, so its demand and
            // cancellation pass through request and cancel here.
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
