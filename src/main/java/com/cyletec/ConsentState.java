/*
 * Exposes two streams: whether consent is enabled, and the current consent configuration.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Flowable;

public interface ConsentState {
    Flowable<Boolean> observeEnabled();

    Flowable<ConsentConfig> observeConfig();
}
