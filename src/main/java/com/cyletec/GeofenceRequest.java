/*
 * Describes a geofence as an immutable value: request id, transition types, expiration, circular
 * region, notification responsiveness and loitering delay. The nested Builder collects these
 * through chained setters. Each setter validates its input; on bad input it calls a Logger fail
 * helper and returns null instead of the builder. build then checks the combined state and returns
 * either a new GeofenceRequest or null. The constructor copies the transition set into a fresh
 * unmodifiable set, so later changes to the caller's set do not reach the request.
 */
package com.cyletec;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class GeofenceRequest {
    private final String requestId;
    private final Set<GeofenceTransition> transitionTypes;
    /**
     * The Builder defaults this to -1, which setExpirationDuration accepts as the never-expire
     * value; any other stored value is at least 1.
     */
    private final long expirationDuration;
    private final double latitude;
    private final double longitude;
    private final float radius;
    /**
     * The Builder defaults this to 0, and build refuses negative values.
     */
    private final int notificationResponsiveness;
    /**
     * The Builder defaults this to -1, and build requires a non-negative value only when DWELL is
     * one of the transition types.
     */
    private final int loiteringDelay;

    public static final class Builder {
        private double latitude;
        private double longitude;
        private float radius;
        /**
         * build reports and returns null while this is still null, so setRequestId must be called
         * first.
         */
        private String requestId = null;
        private Set<GeofenceTransition> transitionTypes;
        private long expirationDuration;
        /**
         * Stays -1 until setCircularRegion succeeds and sets it to 1; build refuses to create a
         * request while it is -1.
         */
        private short regionType;
        private int notificationResponsiveness;
        private int loiteringDelay;

        /**
         * Starts with ENTER and EXIT, a never-expire duration, no region, responsiveness 0 and
         * loitering delay -1. A minimal valid build therefore needs only setRequestId and
         * setCircularRegion.
         */
        public Builder() {
            GeofenceTransition[] defaultTypes = {GeofenceTransition.ENTER, GeofenceTransition.EXIT};
            HashSet<GeofenceTransition> types = new HashSet<>(2);
            for (GeofenceTransition type : defaultTypes) {
                Objects.requireNonNull(type);
                if (!types.add(type)) {
                    Logger2.fail(StringUtils.concat(type, "duplicate element: "));
                    throw null;
                }
            }
            this.transitionTypes = Collections.unmodifiableSet(types);
            this.expirationDuration = -1L;
            this.regionType = -1;
            this.notificationResponsiveness = 0;
            this.loiteringDelay = -1;
        }

        /**
         * Checks run in this order: request id, non-empty transitions, a loitering delay when
         * DWELL is present, region set, non-negative responsiveness. The first failed check is
         * reported and the method returns null. Example: with DWELL in the set and the default
         * delay of -1, the loitering message is reported even when no region was set either.
         */
        public GeofenceRequest build() {
            if (this.requestId != null) {
                if (!this.transitionTypes.isEmpty()) {
                    if (this.transitionTypes.contains(GeofenceTransition.DWELL) && this.loiteringDelay < 0) {
                        Logger2.fail("Non-negative loitering delay needs to be set when transition types include TRANSITION_DWELL.");
                    } else if (this.regionType != -1) {
                        int i = this.notificationResponsiveness;
                        if (i >= 0) {
                            return new GeofenceRequest(this.requestId, this.transitionTypes, this.expirationDuration, this.latitude, this.longitude, this.radius, i, this.loiteringDelay);
                        }
                        Logger2.fail("Notification responsiveness should be non negative.");
                    } else {
                        Logger2.fail("Geofence region not set.");
                    }
                } else {
                    Logger2.fail("Transitions types not set.");
                }
            } else {
                Logger2.fail("Request ID not set.");
            }
            return null;
        }

        /**
         * Accepts latitude in [-90, 90], longitude in [-180, 180] and a radius strictly above 0.
         * For example, radius 0 or latitude 91 is reported and null is returned; the previously
         * stored region fields stay unchanged.
         */
        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            // Written so that NaN coordinates are rejected too
            if (!(latitude >= -90.0d && latitude <= 90.0d)) {
                Logger4.failWithValue("Invalid latitude: ", latitude);
                return null;
            } else if (!(longitude >= -180.0d && longitude <= 180.0d)) {
                Logger4.failWithValue("Invalid longitude: ", longitude);
                return null;
            } else if (radius > 0.0f) {
                this.regionType = 1;
                this.latitude = latitude;
                this.longitude = longitude;
                this.radius = radius;
                return this;
            } else {
                Logger4.failWithValue("Invalid radius: ", radius);
                return null;
            }
        }

        /**
         * Only -1 or values of at least 1 pass. Zero and other negatives are reported and give
         * null.
         */
        public Builder setExpirationDuration(long expirationDuration) {
            if (expirationDuration >= 1 || expirationDuration == -1) {
                this.expirationDuration = expirationDuration;
                return this;
            }
            Logger2.fail("Duration must be greater than 0 or GeofenceRegion.NEVER_EXPIRE");
            return null;
        }

        /**
         * Stores any value unchecked; the sign is checked only in build, and only when DWELL is a
         * transition type.
         */
        public Builder setLoiteringDelay(int loiteringDelay) {
            this.loiteringDelay = loiteringDelay;
            return this;
        }

        /**
         * A null id throws NullPointerException with this message instead of going through
         * Logger2.
         */
        public Builder setRequestId(String requestId) {
            Objects.requireNonNull(requestId, "Request ID can't be set to null");
            this.requestId = requestId;
            return this;
        }

        /**
         * A null or empty argument stores an empty set, which build later reports as transitions
         * not set. A repeat such as ENTER, ENTER is reported and returns null, and a null element
         * throws NullPointerException.
         */
        public Builder setTransitionTypes(GeofenceTransition... transitions) {
            if (transitions == null || transitions.length == 0) {
                this.transitionTypes = Collections.emptySet();
                return this;
            }
            HashSet<GeofenceTransition> types = new HashSet<>(transitions.length);
            for (GeofenceTransition geofenceTransition : transitions) {
                Objects.requireNonNull(geofenceTransition);
                if (!types.add(geofenceTransition)) {
                    Logger4.failWithElement(geofenceTransition, "duplicate element: ");
                    return null;
                }
            }
            this.transitionTypes = Collections.unmodifiableSet(types);
            return this;
        }
    }

    /**
     * Copies transitionTypes element by element and throws NullPointerException on a null element.
     * The other values are stored as given, with no checks of their own.
     */
    public GeofenceRequest(String requestId, Set<GeofenceTransition> transitionTypes, long expirationDuration, double latitude, double longitude, float radius, int notificationResponsiveness, int loiteringDelay) {
        this.requestId = requestId;
        HashSet<GeofenceTransition> types = new HashSet<>(transitionTypes.size());
        for (GeofenceTransition type : transitionTypes) {
            Objects.requireNonNull(type);
            types.add(type);
        }
        this.transitionTypes = Collections.unmodifiableSet(types);
        this.expirationDuration = expirationDuration;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.notificationResponsiveness = notificationResponsiveness;
        this.loiteringDelay = loiteringDelay;
    }

    public long getExpirationDuration() {
        return this.expirationDuration;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public int getLoiteringDelay() {
        return this.loiteringDelay;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getNotificationResponsiveness() {
        return this.notificationResponsiveness;
    }

    public float getRadius() {
        return this.radius;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * The returned set is unmodifiable, so callers who need to change it must copy it.
     */
    public Set<GeofenceTransition> getTransitionTypes() {
        return this.transitionTypes;
    }
}
