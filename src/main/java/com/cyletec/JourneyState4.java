package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourneyIntent;
import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;

/**
 * The last journey request of the tracker (stored as "intent_metadata"): why it was made, when,
 * where, and the journey intents it covers. JourneyTracker builds it; the notification side reads
 * its type and journeys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class JourneyState4 {

    @JsonProperty("type")
    private final JourneyState3 type;
    @JsonProperty("time")
    private final LocalDateTime time;
    @JsonProperty("position")
    private final GeoPosition position;
    @JsonProperty("journeys")
    private final List<VibeJourneyIntent> journeys;

    @JsonCreator
    public JourneyState4(@JsonProperty("type") JourneyState3 type, @JsonProperty("time") LocalDateTime time,
                         @JsonProperty("position") GeoPosition position,
                         @JsonProperty("journeys") List<VibeJourneyIntent> journeys) {
        this.type = type;
        this.time = time;
        this.position = position;
        this.journeys = journeys == null ? Collections.emptyList() : journeys;
    }

    public JourneyState3 getType() {
        return this.type;
    }

    public LocalDateTime getTime() {
        return this.time;
    }

    public GeoPosition getPosition() {
        return this.position;
    }

    public List<VibeJourneyIntent> getJourneys() {
        return this.journeys;
    }
}
