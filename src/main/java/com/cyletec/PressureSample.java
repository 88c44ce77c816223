/*
 * An immutable pressure reading with its timestamp, built directly or through Builder. The private
 * no-argument constructor, which Jackson can use, starts at Instant.EPOCH with pressure 0.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

public class PressureSample extends RecordedEvent {
    private final Instant timestamp;
    @JsonProperty("pressure")
    private final int pressure;

    private PressureSample() {
        this(Instant.EPOCH, 0);
    }

    public PressureSample(final Instant timestamp, final int pressure) {
        super(timestamp);
        // The timestamp is kept here as well as passed to the superclass.
        this.timestamp = timestamp;
        this.pressure = pressure;
    }

    public int getPressure() {
        return pressure;
    }

    public Instant getTimestamp() {
        return this.timestamp;
    }

    public static class Builder {
        private Instant timestamp;
        private int pressure;

        public Builder setPressure(final int pressure) {
            this.pressure = pressure;
            return this;
        }

        public Builder setTimestamp(final Instant timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public PressureSample build() {
            // A missing timestamp does not throw: build logs a warning and returns null, so
            // callers must check the result. Pressure is 0 if it was never set.
            if (this.timestamp != null) {
                return new PressureSample(this.timestamp, this.pressure);
            }
            Logger2.warn("A timestamp is required");
            return null;
        }
    }
}
