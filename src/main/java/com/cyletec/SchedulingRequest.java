/*
 * Immutable scheduling parameters built through the nested Builder. Builder normalizes earliest,
 * latest and initial delay against the interval before calling the private constructor, which then
 * applies the PASSIVE rule to the interval. Only interval, earliest, latest and priority have
 * Builder setters and getters; the other fields keep the Builder defaults.
 */
package com.cyletec;

public final class SchedulingRequest {
    private final LocationPriority2 priority;
    private final long intervalMillis;
    private final long earliestMillis;
    private final long latestMillis;
    private final long deadlineMillis;
    private final int maxRetries;
    private final float backoffMultiplier;
    private final boolean persisted;
    private final long initialDelayMillis;
    private final int priorityLevel;

    private SchedulingRequest(LocationPriority2 priority,
                             long intervalMillis,
                             long earliestMillis,
                             long latestMillis,
                             long deadlineMillis,
                             int maxRetries,
                             float backoffMultiplier,
                             boolean persisted,
                             long initialDelayMillis,
                             int priorityLevel) {
        this.priority = priority;
        // PASSIVE stores Long.MAX_VALUE as the interval, while earliest, latest and initial delay
        // keep the values computed from the given interval.
        if (LocationPriority2.PASSIVE == priority) {
            this.intervalMillis = Long.MAX_VALUE;
        } else {
            this.intervalMillis = intervalMillis;
        }
        this.earliestMillis = earliestMillis;
        this.latestMillis = latestMillis;
        this.deadlineMillis = deadlineMillis;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
        this.persisted = persisted;
        // -1 means unset and falls back to the interval passed in, not the PASSIVE replacement.
        if (initialDelayMillis != -1L) {
            this.initialDelayMillis = initialDelayMillis;
        } else {
            this.initialDelayMillis = intervalMillis;
        }
        this.priorityLevel = priorityLevel;
    }

    
    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getLatestMillis() {
        return latestMillis;
    }

    public long getEarliestMillis() {
        return earliestMillis;
    }

    public LocationPriority2 getPriority() {
        return priority;
    }

    public static final class Builder {

        private LocationPriority2 priority;
        private long intervalMillis;
        /**
         * -1 marks earliest as unset, so build can tell it apart from an explicit value.
         */
        private long earliestMillis = -1L;
        private long latestMillis = 0L;
        private long deadlineMillis = Long.MAX_VALUE;
        private int maxRetries = Integer.MAX_VALUE;
        private float backoffMultiplier = 0.0f;
        private boolean persisted = true;
        private long initialDelayMillis = -1L;
        private int priorityLevel = 0;

        public Builder(long intervalMillis, LocationPriority2 priority) {
            setIntervalMillis(intervalMillis);
            setPriority(priority);
        }

        public Builder setIntervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        public Builder setLatestMillis(long latestMillis) {
            this.latestMillis = latestMillis;
            return this;
        }

        public Builder setEarliestMillis(long earliestMillis) {
            this.earliestMillis = earliestMillis;
            return this;
        }

        public Builder setPriority(LocationPriority2 priority) {
            this.priority = priority;

            return this;
        }

        
        /**
         * Normalizes the values before construction. With interval 10000 and a non-PASSIVE
         * priority, an earliest of 15000 is clamped down to 10000, a latest left at 0 is raised to
         * 10000, and an unset initial delay becomes 10000. With PASSIVE, an explicit earliest of
         * 15000 is kept unclamped, while an unset earliest still becomes the interval.
         */
        public SchedulingRequest build() {
            long checkedEarliest = earliestMillis;
            if (checkedEarliest == -1L) {
                checkedEarliest = intervalMillis;
            } else if (LocationPriority2.PASSIVE != priority) {
                checkedEarliest = Math.min(checkedEarliest, intervalMillis);
            }
            long checkedLatest = Math.max(latestMillis, intervalMillis);
            long checkedInitial = initialDelayMillis;
            if (checkedInitial == -1L) {
                checkedInitial = intervalMillis;
            }
            return new SchedulingRequest(priority,
                    intervalMillis,
                    checkedEarliest,
                    checkedLatest,
                    deadlineMillis,
                    maxRetries,
                    backoffMultiplier,
                    persisted,
                    checkedInitial,
                    priorityLevel);
        }
    }
}
