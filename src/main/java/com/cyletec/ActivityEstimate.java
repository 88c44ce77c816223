/*
 * Holds one activity reading: the activity type, its timestamp, the time it was recorded and a
 * confidence score, plus a mutable active flag. Instances come either from the constructor or from
 * the nested Builder. The Builder takes the activity up front and the other values through chained
 * setters. Its build method checks those values. When one is missing or out of range, build logs a
 * message and returns null instead of throwing.
 */
package com.cyletec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.time.Instant;

public class ActivityEstimate {
    private final Instant timestamp;
    private final ActivityType activity;
    private final Instant recordedTime;
    private final int confidence;
    /**
     * This is the only mutable field. It starts false and changes only through setActive.
     */
    private boolean active;

    /**
     * The constructor does no range or null checks of its own, so only build validates the values.
     */
    public ActivityEstimate(@NonNull Instant timestamp, ActivityType activity, @NonNull Instant recordedTime, int confidence) {
        this.timestamp = timestamp;
        this.activity = activity;
        this.recordedTime = recordedTime;
        this.confidence = confidence;
    }

    @NonNull
    public ActivityType getActivity() {
        return activity;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getConfidence() {
        return confidence;
    }

    public Instant getRecordedTime() {
        return recordedTime;
    }

    @NonNull
    public Instant getTimestamp() {
        return timestamp;
    }

    public boolean isActive() {
        return active;
    }

    public static class Builder {
        private final ActivityType activity;
        private Instant timestamp;

        private Instant recordedTime;
        /**
         * Starts at -1 so that a builder whose confidence was never set fails the range check in
         * build.
         */
        private int confidence = -1;

        public Builder(@NonNull ActivityType activity) {
            this.activity = activity;
        }

        @NonNull
        public Builder setConfidence(int confidence) {
            this.confidence = confidence;
            return this;
        }

        @NonNull
        public Builder setTimestamp(Instant timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Nullable
        public ActivityEstimate build() {
            // The checks run in this order and stop at the first failure, so only one message is
            // logged. For example, confidence 150 with no timestamp logs just the confidence
            // message. Both 0 and 100 pass.
            if (confidence < 0 || confidence > 100) {
                Logger2.i("Confidence must be a value between zero and 100");
                return null;
            } else if (timestamp == null) {
                Logger2.i("Timestamp must be provided");
                return null;
            } else if (recordedTime == null) {
                Logger2.i("Recorded time must be provided");
                return null;
            }
            return new ActivityEstimate(timestamp, activity, recordedTime, confidence);
        }

        @NonNull
        public Builder setRecordedTime(Instant time) {
            this.recordedTime = time;
            return this;
        }
    }
}
