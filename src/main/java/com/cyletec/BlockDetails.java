package com.cyletec;

import java.time.Instant;

/**
 * Why and when a user place was blocked.
 */
public final class BlockDetails {
    private final LocationChangeReason reason;
    private final Instant timestamp;

    public BlockDetails(LocationChangeReason reason, Instant timestamp) {
        this.reason = reason;
        this.timestamp = timestamp;
    }

    public LocationChangeReason getReason() {
        return reason;
    }

    public Instant getTimestamp() {
        return timestamp;
    }
}
