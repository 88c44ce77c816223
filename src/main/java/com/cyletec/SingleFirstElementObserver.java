/*
 * Subscribes to a flow source and completes a single-result observer with the first item, or with
 * defaultValue when the source completes empty, or with NoSuchElementException when that default
 * is null; errors pass through. The done flag lets at most one terminal signal reach downstream.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.NoSuchElementException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SingleFirstElementObserver implements FlowSubscriber, Disposable {

    public final SingleResultObserver downstream;
    public final Object defaultValue;

    public Subscription subscription;
    public boolean done;
    public long receivedCount;

    public SingleFirstElementObserver(SingleResultObserver downstream, Object defaultValue) {
        super();
        this.downstream = downstream;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.subscription, s)) {
            this.subscription = s;
            // Downstream gets its disposable before the request for one item, so it can cancel
            // even when an item arrives synchronously inside request.
            downstream.onSubscribe(this);
            s.request(1L);
        }
    }

    @Override
    public void onNext(Object v) {
        if (done) {
            return;
        }
        long current = receivedCount;
        if (current == 0L) {
            done = true;
            // Upstream is cancelled as soon as the first item is taken, since nothing after it is
            // needed.
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(v);
            return;
        }
        receivedCount = current + 1L;
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // A late error can't reach downstream after its terminal signal, so it goes to the
            // global RxJavaPlugins handler.
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        subscription = SubscriptionHelper.CANCELLED;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        subscription = SubscriptionHelper.CANCELLED;
        if (!done) {
            done = true;
            Object value = defaultValue;
            if (value != null) {
                downstream.onSuccess(value);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }
    }

    @Override
    public void dispose() {
        subscription.cancel();
        subscription = SubscriptionHelper.CANCELLED;
    }

    @Override
    public boolean isDisposed() {
        return subscription == SubscriptionHelper.CANCELLED;
    }
}
