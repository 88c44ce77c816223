/*
 * Base class for recorded events with an id and a timestamp, each mapped to JSON under an explicit
 * property name, plus a mutable pending flag exposed through a getter and setter.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

public abstract class RecordedEvent {

    @JsonProperty("id")
    private final long id;

    @JsonProperty("recordedTimestamp")
    private final Instant recordedTimestamp;

    private boolean pending;

    public RecordedEvent(final long id, final Instant timestamp) {
        this.id = id;
        this.recordedTimestamp = timestamp;
    }

    /**
     * The id is taken from the timestamp's epoch milliseconds. An event at 1000 ms gets id 1000,
     * so two events in the same millisecond share an id.
     */
    public RecordedEvent(final Instant timestamp) {
        this(timestamp.toEpochMilli(), timestamp);
    }

    public void setPending(final boolean value) {
        this.pending = value;
    }

    public boolean getPending() {
        return this.pending;
    }
}
