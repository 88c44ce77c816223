package com.cyletec;

public interface ValueProvider extends Flow2 {
    /**
     * Returns the current value directly, unlike awaitValue.
     */
    Object getValue();

    // Suspending call; receives the caller's continuation.
    Object awaitValue(SuspendContinuation continuation);
}
