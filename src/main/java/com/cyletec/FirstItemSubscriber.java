/*
 * Turns a flow into a Maybe-style result that holds only its first item. It requests a single item
 * and subscribes the downstream to itself as the Disposable. On the first item it cancels upstream
 * and reports success. Completion without an item reports onComplete, and an error reports
 * onError. The done flag stops a second terminal signal from reaching the downstream.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class FirstItemSubscriber
        implements FlowSubscriber, Disposable {
    public final MaybeObserver downstream;
    public DemandSubscription subscription;
    public long received;
    public boolean done;

    public final void onSubscribe(DemandSubscription d) {
        // validate rejects a second subscription, so a duplicate onSubscribe leaves the first one
        // in place.
        if (SubscriptionHelper.validate(this.subscription, d)) {
            this.subscription = d;
            this.downstream.onSubscribe(this);
            // Only one item is requested, because no later item can change the result.
            d.request(1L);
        }
    }

    // Emits the first item as the success value and cancels the upstream.
    public final void onNext(Object item) {
        // Items that arrive after a terminal signal, or after the success, are dropped.
        if (this.done) {
            return;
        }

        long c = this.received;
        if (c == 0L) {
            this.done = true;
            this.subscription.cancel();
            // The upstream is cancelled before onSuccess, so a re-entrant dispose() calls cancel
            // on the CANCELLED marker and not on the live upstream.
            this.subscription = SubscriptionHelper.CANCELLED;
            this.downstream.onSuccess(item);
        } else {
            this.received = c + 1L;
        }
    }

    public final void onError(Throwable throwable) {
        if (this.done) {
            // A late error cannot reach the downstream a second time, so it goes to the global
            // RxJava error handler.
            RxJavaPlugins.onError(throwable);
        } else {
            this.done = true;
            this.subscription = SubscriptionHelper.CANCELLED;
            this.downstream.onError(throwable);
        }
    }

    public final void onComplete() {
        // The subscription is marked cancelled even when done is already set, so isDisposed
        // reports true after any completion.
        this.subscription = SubscriptionHelper.CANCELLED;
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    public final boolean isDisposed() {
        DemandSubscription s = this.subscription;
        // Disposed means the field holds the CANCELLED marker, which is set by dispose, by success
        // and by every terminal signal.
        return s == SubscriptionHelper.CANCELLED;
    }

    public final void dispose() {
        this.subscription.cancel();
        this.subscription = SubscriptionHelper.CANCELLED;
    }

    public FirstItemSubscriber(MaybeObserver actual) {
        this.downstream = actual;
    }
}
