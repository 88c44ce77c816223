/*
 * Immutable record of a timestamp, a count and an enabled flag, with the constructor taking them
 * in that order.
 */
package com.cyletec;

public final class ScheduleState {
    public final int count;
    public final boolean enabled;
    public final long timestamp;

    public ScheduleState(long timestamp, int count, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.count = count;
    }
}
