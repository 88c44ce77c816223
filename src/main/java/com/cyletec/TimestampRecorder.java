package com.cyletec;

/**
 * Records an event under the time it happened, in epoch milliseconds.
 */
public interface TimestampRecorder {
    void record(long timeMillis, String event);
}
