/*
 * An immutable record of a geofence transition at a place, serialised under Jackson property
 * names. Events are built either directly or through the Builder, which logs a message and returns
 * null when the place, type, area or timestamp is missing. Identity rests only on timestamp and
 * place id: the id passed to the parent mixes these two, and equals and hashCode compare just
 * these two fields.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.Objects;

public class GeofenceEvent2 extends RecordedEvent {

    @JsonProperty("eventType")
    private final TransitionType eventType;

    @JsonProperty("placeId")
    private final String placeId;

    @JsonProperty("type")
    private final String type;

    @JsonProperty("poi")
    private final boolean poi;

    @JsonProperty("latitude")
    private final double latitude;

    @JsonProperty("longitude")
    private final double longitude;

    @JsonProperty("radius")
    private final float radius;

    private final Instant timestamp;

    /**
     * Unpacks latitude and longitude from the position; a null area throws NullPointerException.
     */
    public GeofenceEvent2(Instant timestamp, String placeId, String type, TransitionType eventType, GeoPosition area, float radius) {
        this(timestamp, placeId, type, eventType, area.getLatitude(), area.getLongitude(), radius);
    }

    /**
     * A private no-argument constructor that fills default values: epoch time, empty place and
     * type, ENTRY, and a NaN radius.
     */
    private GeofenceEvent2() {
        this(Instant.EPOCH, "", "", TransitionType.ENTRY, GeoPosition.EMPTY, Float.NaN);
    }

    public GeofenceEvent2(Instant timestamp, String placeId, String type, TransitionType eventType, double latitude, double longitude, float radius) {
        // The parent id is the epoch milliseconds times 31 plus the place id hash, in long
        // arithmetic; for example, 1000 ms and a hash of 5 give 31005. A null timestamp or placeId
        // throws NullPointerException here.
        super(timestamp.toEpochMilli() * 31 + placeId.hashCode(), timestamp);

        this.timestamp = timestamp;
        this.placeId = placeId;
        this.type = type;
        // Derived rather than passed in: poi is true only when the type is exactly TRANSIT_NODE.
        this.poi = "TRANSIT_NODE".equals(type);

        this.eventType = eventType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    /**
     * Collects the event parts in any order, while the transition type is fixed when the builder
     * is constructed.
     */
    public static class Builder {

        private final TransitionType eventType;
        private GeoPosition area;
        private Instant timestamp;
        private String placeId;
        private String type;
        private float radius;

        public Builder(TransitionType type) {
            this.eventType = type;
        }

        public Builder setArea(GeoPosition geoArea, float radius) {
            this.area = geoArea;
            this.radius = radius;
            return this;
        }

        public Builder setPlaceAndType(String placeId, String type) {
            this.placeId = placeId;
            this.type = type;
            return this;
        }

        public Builder setTimestamp(Instant timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public GeofenceEvent2 build() {
            // Checks run in this order: place and type, then area, then timestamp. Only the first
            // missing part is logged, and null is returned, so callers must check the result.
            if (null != placeId  && null != type) {
                if (null != area) {
                    if (null != timestamp) {
                        return new GeofenceEvent2(timestamp, placeId, type, eventType, area, radius);
                    } else {
                        Logger2.log("Timestamp must be provided");
                    }
                } else {
                    Logger2.log("region area not defined for event");
                }
            } else {
                Logger2.log("region not defined for event");
            }

            return null;
        }
    }


    public Instant getTimestamp() {
        return timestamp;
    }

    public TransitionType getEventType() {
        return eventType;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals a GeofenceEvent2.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GeofenceEvent2 that = (GeofenceEvent2) o;
        return Objects.equals(timestamp, that.timestamp) && Objects.equals(placeId, that.placeId);
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getPlaceId() {
        return placeId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, placeId);
    }

    public String getType() {
        return type;
    }
}
