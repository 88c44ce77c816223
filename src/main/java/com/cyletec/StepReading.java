package com.cyletec;

import java.time.Instant;

/**
 * One step-counter sensor reading: the event time and the cumulative step count the sensor
 * reported. SensorEventSource3 emits these; PedometerService turns them into StepCountEntity
 * samples.
 */
public final class StepReading {
    private final Instant timestamp;
    private final int stepCount;

    public StepReading(Instant timestamp, int stepCount) {
        this.timestamp = timestamp;
        this.stepCount = stepCount;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public int getStepCount() {
        return stepCount;
    }

    @Override
    public String toString() {
        return "StepReading(timestamp=" + timestamp + ", stepCount=" + stepCount + ")";
    }
}
