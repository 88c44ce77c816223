/*
 * Base tracking event for alternative-journey results. It carries the disrupted journey id, the
 * monitored intent id and the request duration as a long, and Jackson picks the concrete subclass
 * from the existing "type" property. Subclass builders take the intent id and the duration up
 * front and the disrupted id through a chained setter.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.time.Duration;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        property = "type",
        defaultImpl = AlternativeJourneysEvent.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = AlternativeJourneysFound.class, name = "ALTERNATIVE_JOURNEYS_FOUND"),
        @JsonSubTypes.Type(value = JourneyRequestFailedError.class, name = "ALTERNATIVE_JOURNEYS_REQUEST_FAILED")

})
public abstract class AlternativeJourneysEvent extends TrackingEvent {
    @JsonProperty("disruptedJourneyId") final private String disruptedJourneyId;
    @JsonProperty("monitoredJourneyIntentId") final private String monitoredJourneyIntentId;
    @JsonProperty("requestDuration") final private long requestDuration;

    public AlternativeJourneysEvent(final EventType type, final String vendor,
                                    final String disruptedJourneyId,
                                    final String monitoredJourneyIntentId,
                                    final long recallDuration) {
        super(type, vendor);
        this.disruptedJourneyId = disruptedJourneyId;
        this.monitoredJourneyIntentId = monitoredJourneyIntentId;
        this.requestDuration = recallDuration;
    }

    public abstract static class AlternativeJourneysEventBuilder<T extends AlternativeJourneysEventBuilder<T>> extends TrackingEvent.Builder<T> {

        /**
         * Not final, unlike the other two fields, because setDisruptedJourneyId fills it after
         * construction.
         */
        protected String disruptedJourneyId;
        protected final String monitoredJourneyIntentId;
        protected final Duration requestDuration;

        public AlternativeJourneysEventBuilder(final String monitoredJourneyIntentId,
                                               final Duration requestDuration) {
            super();
            this.monitoredJourneyIntentId = monitoredJourneyIntentId;
            // abs() makes a negative duration positive, so -3 s is stored as 3 s. A null duration
            // throws NullPointerException here.
            this.requestDuration = requestDuration.abs();
        }

        /**
         * Returns self() so chained calls keep the concrete builder type T.
         */
        public T setDisruptedJourneyId(final String disruptedJourneyId) {
            this.disruptedJourneyId = disruptedJourneyId;
            return self();
        }
    }
}
