/*
 * Immutable record of a millisecond timestamp and a drop reason. The constructor stores both
 * without checking them.
 */
package com.cyletec;

public final class TimedReason {
    public final long timestampMillis;
    public final DropReason reason;

    static {
        DropReason defaultReason = DropReason.REASON_UNKNOWN;
    }

    public TimedReason(long timestampMillis, DropReason reason) {
        this.timestampMillis = timestampMillis;
        this.reason = reason;
    }
}
