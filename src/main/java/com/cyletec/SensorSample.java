package com.cyletec;

import java.time.Instant;

/**
 * Stand-in written from its callers (SensorEventSource, SensorDataSource): one motion-sensor
 * reading, the event time and the event's first three values, made with a Builder.
 */
public final class SensorSample {
    public final Instant timestamp;
    public final float x;
    public final float y;
    public final float z;

    SensorSample(Instant timestamp, float x, float y, float z) {
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static final class Builder {
        private Instant timestamp;
        private float x;
        private float y;
        private float z;

        public Builder setTimestamp(Instant timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setTime(Instant time) {
            return setTimestamp(time);
        }

        public Builder setValues(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public SensorSample build() {
            return new SensorSample(timestamp, x, y, z);
        }
    }
}
