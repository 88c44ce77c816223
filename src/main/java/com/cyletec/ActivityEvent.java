/*
 * Holds one activity reading as an immutable JSON-serializable value: start and recording
 * instants, a type, a confidence and one boolean per known type, all fixed in the constructor. The
 * two-argument constructor and the Builder both end in the four-argument constructor, which also
 * derives the value passed to the base class. getTimestamp and getType repeat other getters and
 * are excluded from JSON.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

/**
 * Activity recognition result with its start and recording time.
 */
public class ActivityEvent extends RecordedEvent {

    @JsonProperty("startTimestamp")
    private final Instant startTimestamp;

    private final ActivityType activityType;

    @JsonProperty("recordedTimestamp")
    private final Instant recordedTimestamp;

    @JsonProperty("confidence")
    private final int confidence;

    @JsonProperty("stationary")
    private final boolean stationary;

    @JsonProperty("walking")
    private final boolean walking;

    @JsonProperty("running")
    private final boolean running;

    @JsonProperty("automotive")
    private final boolean automotive;

    @JsonProperty("cycling")
    private final boolean cycling;

    @JsonProperty("unknown")
    private final boolean unknown;

    /**
     * Fills epoch instants, UNKNOWN and confidence 0 so an instance can be created without
     * arguments, for example by reflection.
     */
    private ActivityEvent() {
        this(Instant.EPOCH, ActivityType.UNKNOWN, Instant.EPOCH, 0);
    }

    public ActivityEvent(Instant startTimestamp, ActivityType activityType, Instant recordedTimestamp, int confidence) {
        // First base value is the start millis times 31 plus the type's ordinal, e.g. 1000 ms and
        // ordinal 2 give 31002.
        super(startTimestamp.toEpochMilli() * 31L + activityType.ordinal(), recordedTimestamp);
        this.startTimestamp = startTimestamp;
        this.activityType = activityType;
        this.recordedTimestamp = recordedTimestamp;
        this.confidence = confidence;
        // Each flag compares against a different type, so at most one of them is true.
        stationary = activityType == ActivityType.STILL;
        walking = activityType == ActivityType.WALKING;
        running = activityType == ActivityType.RUNNING;
        automotive = activityType == ActivityType.IN_VEHICLE;
        cycling = activityType == ActivityType.ON_BICYCLE;
        unknown = activityType == ActivityType.UNKNOWN;
    }

    /**
     * An event whose start and recording time are both the given instant, with no confidence.
     */
    public ActivityEvent(Instant timestamp, ActivityType activityType) {
        this(timestamp, activityType, timestamp, 0);
    }

    public Instant getStartTimestamp() {
        return startTimestamp;
    }

    @JsonIgnore
    public Instant getTimestamp() {
        return startTimestamp;
    }

    @JsonIgnore
    public ActivityType getType() {
        return activityType;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public int getConfidence() {
        return confidence;
    }

    public Instant getRecordedTimestamp() {
        return recordedTimestamp;
    }

    public static class Builder {

        private Instant startTimestamp;
        private Instant recordedTimestamp;
        /**
         * -1 marks confidence as unset; build accepts only 0 to 2.
         */
        private int confidence = -1;
        private final ActivityType activityType;

        public Builder(ActivityType activityType) {
            this.activityType = activityType;
        }

        public Builder confidence(int confidence) {
            this.confidence = confidence;
            return this;
        }

        public Builder startTimestamp(Instant timestamp) {
            startTimestamp = timestamp;
            return this;
        }

        /** Returns the event, or null after logging when a required value is missing. */
        public ActivityEvent build() {
            // Checks run in order: confidence, then start, then recorded time, and only the first
            // problem is logged. E.g. confidence 3 with no timestamps logs just the confidence
            // message.
            int confidence = this.confidence;
            if (confidence < 0 || confidence > 2) {
                Logger2.i("Confidence must be provided");
                return null;
            }

            Instant timestamp = startTimestamp;
            if (timestamp == null) {
                Logger2.i("Timestamp must be provided");
                return null;
            }

            Instant recordedInstant = recordedTimestamp;
            if (recordedInstant == null) {
                Logger2.i("Recoded time must be provided");
                return null;
            }
            return new ActivityEvent(timestamp, activityType, recordedInstant, confidence);
        }

        public Builder recordedTimestamp(Instant timestamp) {
            recordedTimestamp = timestamp;
            return this;
        }
    }
}
