package com.cyletec;

public interface SuspendCallback {
    /**
     * Single-method callback taking a value and a continuation.
     */
    Object resume(Object value, dk1 continuation);
}
