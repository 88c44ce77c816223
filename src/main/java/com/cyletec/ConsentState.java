package com.cyletec;

public interface ConsentState {
    Flowable<Boolean> observeEnabled();

    Flowable<ConsentConfig> observeConfig();
}
