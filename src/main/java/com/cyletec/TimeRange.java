/*
 * Immutable time range with start and end instants, which Jackson writes under the names start and
 * end, plus an open flag.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

public class TimeRange {

    @JsonProperty("start")
    private final Instant start;
    @JsonProperty("end")
    private final Instant end;
    private final boolean open;

    public TimeRange(Instant start, Instant end, boolean open) {
        this.start = start;
        this.end = end;
        this.open = open;
    }

    /**
     * Gives a range with a null end and open set to false.
     */
    public static TimeRange startingAt(Instant startTime) {
        return new TimeRange(startTime, null, false);
    }

    public Instant getEnd() {
        return end;
    }

    /**
     * Returns the same value as getStart.
     */
    public Instant getStartTime() {
        return start;
    }

    public Instant getStart() {
        return start;
    }

    public boolean open() {
        return open;
    }
}
