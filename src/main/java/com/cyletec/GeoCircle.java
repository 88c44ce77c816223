/*
 * Represents a circle around a geographic position with an integer radius. It is built either
 * directly or by Jackson from the JSON fields lat, lon and radius, with alias names accepted and
 * unknown fields ignored. Membership compares the haversine distance from LocationUtils against
 * the radius, and a point exactly on the boundary counts as inside.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;
import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GeoCircle {
    private final GeoPosition position;
    private final int radius;

    public GeoCircle(GeoPosition geoPosition, int radius) {
        this.position = geoPosition;
        this.radius = radius;
    }

    /**
     * All three properties are required, so JSON that lacks any of them fails to deserialize.
     */
    @JsonCreator
    public GeoCircle(@JsonAlias({"latitude"}) @JsonProperty(required = true, value = "lat") double latitude, @JsonAlias({"longitude", "lng"}) @JsonProperty(required = true, value = "lon") double longitude, @JsonAlias({"distance"}) @JsonProperty(required = true, value = "radius") int radius) {
        this(new GeoPosition(latitude, longitude), radius);
    }

    public GeoPosition getPosition() {
        return this.position;
    }

    public boolean contains(GeoPosition geoPosition) {
        return LocationUtils.haversineDistance(this.position, geoPosition) <= this.radius;
    }

    public int getRadius() {
        return this.radius;
    }
}
