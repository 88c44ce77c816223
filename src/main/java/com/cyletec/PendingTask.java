/*
 * Adds a mutable timestamp and task handle to TimedStateBase.
 */
package com.cyletec;

public final class PendingTask extends TimedStateBase {
    public long timestamp;

    public TaskHandle handle;
}
