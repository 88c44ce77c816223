package com.cyletec;

import java.time.Instant;

/**
 * One reading of the cumulative step counter, a row of the `pedometer_step_count` table.
 */
public final class StepCountEntity {
    private final Instant timestamp;
    private final int steps;

    public StepCountEntity(Instant timestamp, int steps) {
        this.timestamp = timestamp;
        this.steps = steps;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public int getSteps() {
        return steps;
    }

    @Override
    public String toString() {
        return "StepCountEntity(timestamp=" + timestamp + ", steps=" + steps + ")";
    }
}
