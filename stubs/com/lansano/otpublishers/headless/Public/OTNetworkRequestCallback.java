/*
 * Stand-in for the consent SDK's network request callback, which no served library provides.
 */
package com.lansano.otpublishers.headless.Public;

public interface OTNetworkRequestCallback {
    void onCompletion(boolean success);
}
