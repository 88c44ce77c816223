package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class ForwardingSubscriber implements FlowSubscriber, DemandSubscription {
    public final ResultSubscriber downstream;
    public DemandSubscription upstream;

    public ForwardingSubscriber(ResultSubscriber subscriber) {
        this.downstream = subscriber;
    }

    @Override
    public final void cancel() {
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
    public final void onSubscribe(DemandSubscription subscription) {
        if (SubscriptionHelper.validate(this.upstream,subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }
}
