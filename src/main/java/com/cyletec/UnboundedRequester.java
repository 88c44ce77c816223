/*
 * Singleton Consumer that asks a DemandSubscription for unlimited items by requesting
 * Long.MAX_VALUE.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Consumer;

public enum UnboundedRequester implements Consumer {
    INSTANCE;

    @Override
    public void accept(Object obj) throws Throwable {
        // Casts the argument, so anything other than a DemandSubscription throws
        // ClassCastException.
        accept((DemandSubscription) obj);
    }

    public void accept(DemandSubscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
