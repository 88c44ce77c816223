package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;
import java.util.Objects;

/**
 * A circular region watched for enter and exit transitions, one row of the geofence_region table
 * (id, type, radius, inRegion, monitored, lastModified, dwellAt, lat, lon). Written from its
 * callers: GeofenceRegionDaoImpl, the region trackers and the transition handler.
 */
public final class GeofenceRegion {

    private final String id;
    private final String type;
    private final GeoPosition position;
    private final float radius;
    private final boolean inRegion;
    private final boolean monitored;
    private final Instant lastModified;
    private final Instant dwellAt;
    private final Instant expiration;

    public GeofenceRegion(String id, String type, GeoPosition position, float radius, boolean inRegion,
                          boolean monitored, Instant lastModified, Instant dwellAt) {
        this(id, type, position, radius, inRegion, monitored, lastModified, dwellAt, null);
    }

    private GeofenceRegion(String id, String type, GeoPosition position, float radius, boolean inRegion,
                           boolean monitored, Instant lastModified, Instant dwellAt, Instant expiration) {
        this.id = id;
        this.type = type;
        this.position = position;
        this.radius = radius;
        this.inRegion = inRegion;
        this.monitored = monitored;
        this.lastModified = lastModified;
        this.dwellAt = dwellAt;
        this.expiration = expiration;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public GeoPosition getPosition() {
        return this.position;
    }

    public float getRadius() {
        return this.radius;
    }

    public boolean isInRegion() {
        return this.inRegion;
    }

    public boolean isMonitored() {
        return this.monitored;
    }

    public Instant getLastModified() {
        return this.lastModified;
    }

    public Instant getDwellAt() {
        return this.dwellAt;
    }

    public Instant getExpiration() {
        return this.expiration;
    }

    public GeoPosition getCenter() {
        return this.position;
    }

    public String getPlace() {
        return this.id;
    }

    public String getPlaceType() {
        return this.type;
    }

    public String getName() {
        return this.type;
    }

    public boolean isActive() {
        return this.monitored;
    }

    public Instant getEnteredAt() {
        return this.dwellAt;
    }

    public Instant ensureInitialInstant() {
        return this.dwellAt != null ? this.dwellAt : this.lastModified;
    }

    public void reset() {
        Objects.requireNonNull(this.position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeofenceRegion)) {
            return false;
        }
        GeofenceRegion that = (GeofenceRegion) o;
        return Float.compare(this.radius, that.radius) == 0 && this.inRegion == that.inRegion
                && this.monitored == that.monitored && Objects.equals(this.id, that.id)
                && Objects.equals(this.type, that.type) && Objects.equals(this.position, that.position)
                && Objects.equals(this.lastModified, that.lastModified) && Objects.equals(this.dwellAt, that.dwellAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.id, this.type, this.position, this.radius, this.inRegion, this.monitored,
                this.lastModified, this.dwellAt);
    }

    public static final class Builder {
        private final String id;
        private final String type;
        private GeoPosition position;
        private float radius;
        private boolean inRegion;
        private boolean monitored = true;
        private Instant lastModified;
        private Instant expiration;

        public Builder(String id, String type) {
            this.id = id;
            this.type = type;
        }

        public Builder setCircle(double latitude, double longitude, float radius) {
            this.position = new GeoPosition(latitude, longitude);
            this.radius = radius;
            return this;
        }

        public Builder setCircleAround(GeoPosition center, float radius) {
            this.position = center;
            this.radius = radius;
            return this;
        }

        public Builder setArea(GeoPosition center, float radius) {
            return setCircleAround(center, radius);
        }

        public Builder position(double latitude, double longitude) {
            this.position = new GeoPosition(latitude, longitude);
            return this;
        }

        public Builder withDefaults() {
            this.inRegion = false;
            this.monitored = true;
            return this;
        }

        public Builder setTimestamp(Instant timestamp) {
            this.lastModified = timestamp;
            return this;
        }

        public Builder updatedAt(Instant timestamp) {
            return setTimestamp(timestamp);
        }

        public Builder setExpiration(Instant expiration) {
            this.expiration = expiration;
            return this;
        }

        public GeofenceRegion build() {
            Objects.requireNonNull(this.position, "position");
            Instant modified = this.lastModified != null ? this.lastModified : Instant.now();
            return new GeofenceRegion(this.id, this.type, this.position, this.radius, this.inRegion,
                    this.monitored, modified, null, this.expiration);
        }
    }
}
