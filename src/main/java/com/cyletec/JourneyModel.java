/*
 * Holds one journey between an origin and a destination: its id, two pairs of departure and
 * arrival instants, the zone at each end, frequency info, a flexible flag, fares and string
 * attributes. One constructor takes every field; the other copies them from a VibeJourney. Fares
 * and attributes are copied into lists and maps owned by this object.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.VibeFare;
import com.cyletec.model.domain.journey.VibeFrequencyInfo;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.place.Poi;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JourneyModel {

    private final String id;

    private final Poi origin;

    private final Instant departureTime;

    private final Instant arrivalTime;

    private final ZoneId originZone;

    private final Poi destination;

    private final Instant departureTimeValue;

    private final Instant arrivalTimeValue;

    private final ZoneId destinationZone;

    private final VibeFrequencyInfo frequencyInfo;

    private final boolean flexible;

    /**
     * Never null: a null argument in the constructor leaves this list empty.
     */
    private final List<VibeFare> fares = new ArrayList<>();

    /**
     * Never null: a null argument in the constructor leaves this map empty.
     */
    private final Map<String, String> attributes = new HashMap<>();

    public JourneyModel(String id,
                        Poi origin,
                        Instant departureTime,
                        Instant arrivalTime,
                        ZoneId originZone,
                        Poi destination,
                        Instant departureTimeValue,
                        Instant arrivalTimeValue,
                        ZoneId destinationZone,
                        VibeFrequencyInfo frequencyInfo,
                        boolean flexible, List<VibeFare> fares, Map<String, String> attributes) {
        this.id = id;
        this.origin = origin;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.originZone = originZone;
        this.destination = destination;
        this.departureTimeValue = departureTimeValue;
        this.arrivalTimeValue = arrivalTimeValue;
        this.destinationZone = destinationZone;
        this.frequencyInfo = frequencyInfo;
        // putAll copies the entries, so later changes to the caller's map do not reach this model,
        // and a null map gives an empty one.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
        // addAll copies the references in order; a null list leaves fares empty rather than null.
        if (fares != null) {
            this.fares.addAll(fares);
        }
        this.flexible = flexible;
    }

    public JourneyModel(VibeJourney journey) {
        // Zones equal to the system default are stored as null.
        this(journey.getId(),
                journey.getOrigin(),
                journey.getDepartureTime(),
                journey.getArrivalTime(),
                ZoneId.systemDefault().equals(journey.getOriginZone()) ? null : journey.getOriginZone(),
                journey.getDestination(),
                journey.getDepartureTimeValue(),
                journey.getArrivalTimeValue(),
                ZoneId.systemDefault().equals(journey.getDestinationZone()) ? null : journey.getDestinationZone(),
                journey.getFrequencyInfo(),
                journey.isFlexible(),
                journey.getFares(),
                journey.getAttributes());
    }

    public Poi getDestination() {
        return destination;
    }

    public Instant getArrivalTimeValue() {
        return arrivalTimeValue;
    }

    public Instant getDepartureTimeValue() {
        return departureTimeValue;
    }

    public ZoneId getDestinationZone() {
        return destinationZone;
    }

    /**
     * Returns the model's own map, not a copy, so changes made through it show in this model.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Poi getOrigin() {
        return origin;
    }

    public Instant getArrivalTime() {
        return arrivalTime;
    }

    public Instant getDepartureTime() {
        return departureTime;
    }

    /**
     * May be null, either because null was passed in or because the journey's zone equaled the
     * system default when built from a VibeJourney.
     */
    public ZoneId getOriginZone() {
        return originZone;
    }

    /**
     * Returns the model's own list, not a copy; it may be empty but is never null.
     */
    public List<VibeFare> getFares() {
        return fares;
    }

    public VibeFrequencyInfo getFrequencyInfo() {
        return frequencyInfo;
    }

    public String getId() {
        return id;
    }

    public boolean isFlexible() {
        return flexible;
    }
}
