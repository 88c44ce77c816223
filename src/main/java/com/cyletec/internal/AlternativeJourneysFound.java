/*
 * Defines a tracking event that records how many alternative journeys a request returned, adding a
 * result count to the fields held by AlternativeJourneysEvent. Callers build it through the nested
 * builder, which takes the request duration as a Duration and turns it into milliseconds only at
 * build time. The private no-argument constructor gives Jackson a way to create instances, and it
 * fills resultCount from the "resultCount" property.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Duration;

/**
 * This event represents that an alternative journey was found and information
 * of this journey.
 */
public class AlternativeJourneysFound extends AlternativeJourneysEvent {

    @JsonProperty("resultCount")
    private final int resultCount;

    public AlternativeJourneysFound(String monitoredJourneyIntentId, String comment, String disruptedJourneyId,
                                    long requestDuration, int resultCount) {
        // The event type is fixed here, so every instance reports ALTERNATIVE_JOURNEYS_FOUND
        // whatever the caller passes.
        super(TrackingEvent.EventType.ALTERNATIVE_JOURNEYS_FOUND, comment, disruptedJourneyId,
                monitoredJourneyIntentId, requestDuration);

        this.resultCount = resultCount;
    }

    /**
     * Starts from placeholder values (empty comment, null ids, zero duration and zero count) so
     * deserialization can fill the real ones afterwards.
     */
    private AlternativeJourneysFound() {
        this(null, "", null, 0, 0);
    }

    public static class AlternativeJourneysFoundBuilder
            extends AlternativeJourneysEvent.AlternativeJourneysEventBuilder<AlternativeJourneysFoundBuilder> {

        private final int resultCount;

        public AlternativeJourneysFoundBuilder(String monitoredJourneyIntentId, Duration requestDuration,
                                               int resultCount) {
            super(monitoredJourneyIntentId, requestDuration);
            this.resultCount = resultCount;
        }

        @Override
        public AlternativeJourneysFoundBuilder self() {
            return this;
        }

        /**
         * The duration is truncated to whole milliseconds, e.g. 1.5999 s becomes 1599.
         */
        public AlternativeJourneysFound build() {
            return new AlternativeJourneysFound(monitoredJourneyIntentId, comment, disruptedJourneyId,
                    requestDuration.toMillis(), resultCount);
        }
    }
}
