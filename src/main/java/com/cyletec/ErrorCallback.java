package com.cyletec;

/**
 * Stand-in written from its callers: the error half of the SDK's asynchronous calls (the
 * success half is SuccessCallback2 or StringCallback); onError receives the failure.
 */
public interface ErrorCallback {
    void onError(Throwable throwable);
}
