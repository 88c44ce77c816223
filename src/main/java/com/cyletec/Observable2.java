package com.cyletec;

/**
 * The SDK's subscription handle that its observe calls return: cancel stops the updates and then
 * reports completion to the given callback; written from its callers and CacheSubscription.
 */
public interface Observable2 {

    void cancel(StringCallback callback);

    boolean isCancelled();

    /** Cancels without waiting for the completion report. */
    default void cancel() {
        cancel(() -> { });
    }
}
