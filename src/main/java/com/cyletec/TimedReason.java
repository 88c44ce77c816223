package com.cyletec;

/**
 * Pairs a millisecond timestamp with a reason code; both final.
 */
public final class TimedReason {
    public final long timestampMillis;
    public final ReasonCode reason;

    static {
        ReasonCode defaultReason = ReasonCode.REASON_UNKNOWN;
    }

    public TimedReason(long timestampMillis, ReasonCode reason) {
        this.timestampMillis = timestampMillis;
        this.reason = reason;
    }
}
