package com.cyletec;

import java.util.Objects;

/**
 * Stand-in written from its callers (UserPlace2, PlaceData, UserPlaceDaoImpl, UserPlaceRepository):
 * the embedded detection radius of a Room user_place row (column detection_details_radius).
 */
public final class DetectionRadius {
    private final float radius;

    public DetectionRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetectionRadius)) return false;
        return Float.compare(((DetectionRadius) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(radius);
    }
}
