/*
 * Immutable value for a stationary region: either a center with a radius, or, when built with
 * ofInstant, only a time with a null center and zero radius. Equality and hashing use center and
 * radius only, so events at different times with the same region are equal. toString still
 * includes the time.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.Objects;

/**
 * Stationary region given by a center and a radius, with the time it refers to.
 * An event without a center (such as {@link #EPOCH}) has no known region.
 */
public class StationaryRegionEvent {

    /**
     * Event without a center at {@link Instant#EPOCH}.
     */
    public static final StationaryRegionEvent EPOCH = ofInstant(Instant.EPOCH);

    private final GeoPosition position;
    private final float radius;
    private final Instant timeInstant;

    /**
     * Takes values as given; a null center makes hasCenter return false, just as with ofInstant.
     */
    public StationaryRegionEvent(GeoPosition center, float radius, Instant timeInstant) {
        this.position = center;
        this.radius = radius;
        this.timeInstant = timeInstant;
    }

    private StationaryRegionEvent(Instant timeInstant) {
        this.position = null;
        this.radius = 0;
        this.timeInstant = timeInstant;
    }

    public static StationaryRegionEvent ofInstant(Instant timeInstant) {
        return new StationaryRegionEvent(timeInstant);
    }

    public GeoPosition getCenter() {
        return position;
    }

    public float getRadius() {
        return radius;
    }

    public Instant getTimeInstant() {
        return timeInstant;
    }

    public boolean hasCenter() {
        return position != null;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StationaryRegionEvent that = (StationaryRegionEvent) object;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // The time is not compared.
        return Objects.equals(position, that.position) &&
                Float.compare(radius, that.radius) == 0;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed radius, whose hash agrees with Float.compare equality, so equal events
        // hash alike.
        return Objects.hash(position, radius);
    }

    @Override
    public String toString() {
        return "StationaryRegionEvent{" +
                "center=" + position +
                ", radius=" + radius +
                ", timeInstant=" + timeInstant +
                '}';
    }
}
