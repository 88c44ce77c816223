/*
 * Tracking event for a failed alternative-journeys request, carrying a failure reason on top of
 * the fields of AlternativeJourneysEvent. The Builder takes the monitored intent id, a Duration
 * and a reason; build() converts the duration to milliseconds and passes the inherited comment and
 * disrupted journey id through. The private no-argument constructor fills defaults: an empty
 * intent id, zero duration and UNKNOWN.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Duration;

public class JourneyRequestFailedError extends AlternativeJourneysEvent {

    @JsonProperty("failureReason")
    private final FailureReason failureReason;

    public JourneyRequestFailedError(String comment, String monitoredJourneyIntentId, String disruptedJourneyId,
                                     long requestDuration, FailureReason failureReason) {
        // The event type is fixed here, so every instance reports
        // ALTERNATIVE_JOURNEYS_REQUEST_FAILED.
        super(EventType.ALTERNATIVE_JOURNEYS_REQUEST_FAILED, comment, disruptedJourneyId,
                monitoredJourneyIntentId, requestDuration);
        this.failureReason = failureReason;
    }

    @SuppressWarnings("unused")
    private JourneyRequestFailedError() {
        this(null, "", null, 0L, FailureReason.UNKNOWN);
    }

    public static class Builder
            extends AlternativeJourneysEventBuilder<Builder> {

        private final FailureReason failureReason;

        /**
         * Constructor for the {@link JourneyRequestFailedError}.
         *
         * @param monitoredJourneyIntentId  the oid of the {@link VibeJourneyIntent} being monitored when the request
         *                                  failed
         * @param requestDuration the {@link Duration} the request took
         * @param failureReason The reason which lead to the failure
         */
        public Builder(String monitoredJourneyIntentId, Duration requestDuration,
                       FailureReason failureReason) {
            super(monitoredJourneyIntentId, requestDuration);
            this.failureReason = failureReason;
        }

        public JourneyRequestFailedError build() {
            // toMillis() truncates sub-millisecond parts, e.g. 1.5 s becomes 1500 and 999
            // microseconds becomes 0.
            return new JourneyRequestFailedError(comment, monitoredJourneyIntentId, disruptedJourneyId,
                    requestDuration.toMillis(), failureReason);
        }

        @Override
        public Builder self() {
            return this;
        }
    }

    public enum FailureReason {
        @JsonProperty("CANDIDATE_JOURNEY_NOT_FOUND")
        CANDIDATE_JOURNEY_NOT_FOUND,
        @JsonProperty("MONITORED_JOURNEY_INTENT_ID_MISSING")
        MONITORED_JOURNEY_INTENT_ID_MISSING,
        @JsonProperty("MONITORED_JOURNEY_INTENT_NOT_FOUND")
        MONITORED_JOURNEY_INTENT_NOT_FOUND,
        @JsonProperty("MONITORED_JOURNEY_INTENT_DEPARTURE_POI_MISSING")
        MONITORED_JOURNEY_INTENT_DEPARTURE_POI_MISSING,
        @JsonProperty("MONITORED_JOURNEY_INTENT_ARRIVAL_POI_MISSING")
        MONITORED_JOURNEY_INTENT_ARRIVAL_POI_MISSING,
        /**
         * Jackson maps unrecognised names to this constant only when the mapper has
         * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled.
         */
        @JsonEnumDefaultValue
        @JsonProperty("UNKNOWN")
        UNKNOWN
    }
}
