/*
 * Enforces that a reactive upstream emits at most one element. It requests everything and keeps
 * the first item; on a second item it cancels upstream and fails with IllegalArgumentException. On
 * completion it hands a stored item to complete. With nothing stored, it errors with
 * NoSuchElementException when hasDefault is true and completes empty otherwise. The done flag
 * makes every terminal event happen once.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleElementSubscriber2 extends SingleItemSubscriber implements FlowSubscriber {
    /**
     * Set by the first terminal event or by a second element; after that, onNext and onComplete
     * calls are ignored.
     */
    public boolean done;
    public final boolean hasDefault;
    public Subscription subscription;

    public SingleElementSubscriber2(Subscriber subscriber, boolean hasDefault) {
        super(subscriber);
        this.hasDefault = hasDefault;
    }

    @Override
    public final void cancel() {
        super.cancel();
        this.subscription.cancel();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            Object obj = this.value;
            this.value = null;
            if (obj == null) {
                obj = null;
            }
            if (obj == null) {
                boolean z = this.hasDefault;
                Subscriber subscriber = this.downstream;
                if (z) {
                    subscriber.onError(new NoSuchElementException());
                } else {
                    subscriber.onComplete();
                }
            } else {
                complete(obj);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // An error arriving after termination cannot go downstream, so it goes to the
            // RxJavaPlugins global handler.
            RxJavaPlugins.onError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            if (this.value != null) {
                this.done = true;
                this.subscription.cancel();
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = obj;
        }
    }

    @Override
    public final void onSubscribe(Subscription newSubscription) {
        if (SubscriptionHelper.validate(this.subscription, newSubscription)) {
            this.subscription = newSubscription;
            this.downstream.onSubscribe(this);
            // Requests Long.MAX_VALUE so that a second element, if there is one, arrives and can
            // be detected.
            newSubscription.request(Long.MAX_VALUE);
        }
    }
}
