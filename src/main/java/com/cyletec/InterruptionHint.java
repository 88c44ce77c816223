package com.cyletec;

import java.time.Instant;

/**
 * Stand-in written from ServiceStatusTimeline's calls: the last recorded interruption of the
 * service, its time, the raw exit reason code (mapped there to a termination reason) and the
 * reason's description.
 */
public final class InterruptionHint {
    private final Instant timestamp;
    private final int reasonCode;
    private final String details;

    public InterruptionHint(Instant timestamp, int reasonCode, String details) {
        this.timestamp = timestamp;
        this.reasonCode = reasonCode;
        this.details = details;
    }

    public Instant timestamp() {
        return timestamp;
    }

    public int reasonCode() {
        return reasonCode;
    }

    public String details() {
        return details;
    }
}
