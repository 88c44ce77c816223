/*
 * Only dispose must be implemented; the priority defaults to zero and the other callbacks do
 * nothing.
 */
package com.cyletec;

public interface ConnectionStateListener {
    default int getPriority() {
        return 0;
    }

    default void onEvent(int type, long startTimeMs) {}

    default void onUpdate(ExceptionCollector collector) {}

    public void dispose();
}
