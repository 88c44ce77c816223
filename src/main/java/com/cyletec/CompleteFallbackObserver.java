/*
 * Relays values and errors to the downstream subscriber. When the source completes without having
 * emitted any value, it subscribes this same observer to the fallback Flowable instead of
 * completing. firstPending turns false on the first value or when switching, so a later
 * completion, including the fallback's own, completes downstream.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

public final class CompleteFallbackObserver implements FlowSubscriber {

    public final ResultSubscriber downstream;

    public final Flowable fallback;

    public final sa9 disposables;

    public boolean firstPending;

    public CompleteFallbackObserver(ResultSubscriber actual, Flowable fallback) {
        this.downstream = actual;
        this.fallback = fallback;
        this.firstPending = true;
        this.disposables = new sa9();
    }
    @Override
    public final void onSubscribe(DemandSubscription d) {
        disposables.d(d);
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

    @Override
    public final void onNext(Object t) {
        if (firstPending) {
            firstPending = false;
        }
        downstream.onNext(t);
    }

    @Override
    public final void onComplete() {
        if (firstPending) {
            firstPending = false;
            fallback.a(this);
        } else {
            downstream.onComplete();
        }
    }
}
