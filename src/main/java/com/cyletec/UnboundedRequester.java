package com.cyletec;

public enum UnboundedRequester implements Consumer2 {
    INSTANCE;

    @Override
    public void accept(Object obj) throws Throwable {
        accept((DemandSubscription) obj);
    }

    public void accept(DemandSubscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
