/*
 * Forwards to its downstream only the value currently stored, if any, and passes completion
 * straight through.
 */
package com.cyletec;

import io.reactivex.rxjava3.observers.SafeObserver;

public final class LastValueSubscriber extends AbstractLastValueSubscriber {
    public LastValueSubscriber(SafeObserver observer, PlaceSubscribable source) {
        super(observer, source);
    }

    @Override
    public final void complete() {
        downstream.onComplete();
    }

    @Override
    public final void emitLast() {
        // Reading and clearing in one call means each stored value is sent at most once; null
        // means nothing is pending.
        Object v = getAndSet(null);
        if (v != null) {
            downstream.onNext(v);
        }
    }
}
