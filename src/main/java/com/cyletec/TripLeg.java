package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;

/**
 * One planned leg, from a departure to an arrival, that the app hands to the SDK's routing (a
 * JourneyPlanningEvent is made from it).
 */
public final class TripLeg {
    private final String comment;
    private final GeoPosition departureLocation;
    private final String departureName;
    private final String departureSourceName;
    private final String departureSourceId;
    private final PlaceType2 departureType;
    private final Instant departureTime;
    private final GeoPosition arrivalLocation;
    private final String arrivalName;
    private final String arrivalSourceName;
    private final String arrivalSourceId;
    private final PlaceType2 arrivalType;
    private final Instant arrivalTime;

    public TripLeg(String comment, GeoPosition departureLocation, String departureName, String departureSourceName,
            String departureSourceId, PlaceType2 departureType, Instant departureTime, GeoPosition arrivalLocation,
            String arrivalName, String arrivalSourceName, String arrivalSourceId, PlaceType2 arrivalType,
            Instant arrivalTime) {
        this.comment = comment;
        this.departureLocation = departureLocation;
        this.departureName = departureName;
        this.departureSourceName = departureSourceName;
        this.departureSourceId = departureSourceId;
        this.departureType = departureType;
        this.departureTime = departureTime;
        this.arrivalLocation = arrivalLocation;
        this.arrivalName = arrivalName;
        this.arrivalSourceName = arrivalSourceName;
        this.arrivalSourceId = arrivalSourceId;
        this.arrivalType = arrivalType;
        this.arrivalTime = arrivalTime;
    }

    public String getComment() {
        return comment;
    }

    public GeoPosition getDepartureLocation() {
        return departureLocation;
    }

    public String getDepartureName() {
        return departureName;
    }

    public String getDepartureSourceName() {
        return departureSourceName;
    }

    public String getDepartureSourceId() {
        return departureSourceId;
    }

    public PlaceType2 getDepartureType() {
        return departureType;
    }

    public Instant getDepartureTime() {
        return departureTime;
    }

    public GeoPosition getArrivalLocation() {
        return arrivalLocation;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public String getArrivalSourceName() {
        return arrivalSourceName;
    }

    public String getArrivalSourceId() {
        return arrivalSourceId;
    }

    public PlaceType2 getArrivalType() {
        return arrivalType;
    }

    public Instant getArrivalTime() {
        return arrivalTime;
    }
}
