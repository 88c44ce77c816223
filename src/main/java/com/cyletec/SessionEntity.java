package com.cyletec;

import java.time.Instant;

/**
 * The steps walked between two counter readings, a row of the `pedometer` table. The flag is
 * stored in the table's `upload` column; a session built from readings starts with it unset.
 */
public final class SessionEntity {
    private final Instant startTime;
    private final Instant endTime;
    private final int steps;
    private final boolean pending;

    public SessionEntity(Instant startTime, Instant endTime, int steps) {
        this(startTime, endTime, steps, false);
    }

    public SessionEntity(Instant startTime, Instant endTime, int steps, boolean pending) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.steps = steps;
        this.pending = pending;
    }

    public Instant getStartTime() {
        return startTime;
    }

    public Instant getEndTime() {
        return endTime;
    }

    public int getSteps() {
        return steps;
    }

    public boolean isPending() {
        return pending;
    }

    @Override
    public String toString() {
        return "SessionEntity(startTime=" + startTime + ", endTime=" + endTime + ", steps=" + steps + ")";
    }

    public static final class Builder {
        private Instant startTime;
        private Instant endTime;
        private int steps;

        public Builder startTime(Instant startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(Instant endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder steps(int steps) {
            this.steps = steps;
            return this;
        }

        public SessionEntity build() {
            return new SessionEntity(startTime, endTime, steps);
        }
    }
}
