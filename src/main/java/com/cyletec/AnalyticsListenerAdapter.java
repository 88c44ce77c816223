package com.cyletec;

import android.os.Bundle;

public final class AnalyticsListenerAdapter implements ResultListener {
    public final BinaryFunction listener;

    public AnalyticsListenerAdapter(BinaryFunction listener) {
        this.listener = listener;
    }

    public void registerListener() {
        BinaryFunction listener = this.listener;
        synchronized (ResultListenerRegistry.LOCK) {
            ResultListenerRegistry.listeners = CollectionsExt.plus(ResultListenerRegistry.listeners, listener);
        }
    }

    @Override
    public void onResult(String requestKey, Bundle result) {
        this.listener.invoke(requestKey, result);
    }
}
