/*
 * Holds an immutable Instant and a mutable active flag. Lombok generates fluent accessors
 * timestamp(), active() and a void active(boolean).
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * A boolean flag together with its timestamp.
 */
@Accessors(fluent = true, chain = false)
public class TimestampedFlag {
    @JsonProperty("timestamp") @Getter
    private final Instant timestamp;
    @Getter @Setter
    private boolean active;

    public TimestampedFlag(final Instant timestamp) {
        this.timestamp = timestamp;
    }
}
