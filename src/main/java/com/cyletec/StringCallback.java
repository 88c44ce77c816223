package com.cyletec;

/**
 * Called once when a request of the account and journey services completes without a value.
 */
@FunctionalInterface
public interface StringCallback {
    void onComplete();
}
