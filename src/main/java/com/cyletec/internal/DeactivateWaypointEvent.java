/*
 * Describes a DEACTIVATE beacon waypoint event that adds a deactivation reason to the inherited
 * time, locations, POI, beacon sightings and attributes. Instances are built through the nested
 * builder, which insists on a valid creation time, and the Jackson include rule leaves
 * default-valued properties out of the serialized form.
 */
package com.cyletec.internal;

import com.cyletec.BeaconSighting;
import com.cyletec.DeactivationReason;
import com.cyletec.GeoFix;
import com.cyletec.EventType;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public final class DeactivateWaypointEvent extends BeaconWaypoint {

    @JsonProperty("waypointCreationReason")
    private final DeactivationReason waypointCreationReason;

    /**
     * The no-argument path is reached only reflectively. It fills in UNKNOWN, the epoch and nulls.
     */
    @SuppressWarnings("unused")
    private DeactivateWaypointEvent() {
        this(DeactivationReason.UNKNOWN, Instant.EPOCH, null, null, null,
                null, null);
    }

    private DeactivateWaypointEvent(
            final DeactivationReason waypointCreationReason,
            final Instant time,
            final GeoFix primaryLocation,
            final GeoFix secondaryLocation,
            final Poi poi,
            final List<BeaconSighting> beacons,
            final Map<String, String> attributes
    ) {
        super(EventType.DEACTIVATE, time, primaryLocation, secondaryLocation, poi, beacons, attributes);
        this.waypointCreationReason = waypointCreationReason;
    }

    public DeactivationReason getWaypointCreationReason() {
        return waypointCreationReason;
    }

    public static class Builder extends BeaconWaypoint.Builder<Builder> {

        /**
         * Stays UNKNOWN unless set. Passing null to the setter stores null.
         */
        private DeactivationReason waypointCreationReason = DeactivationReason.UNKNOWN;
        private Instant creationTime;

        public Builder setWaypointCreationReason(final DeactivationReason reason) {
            this.waypointCreationReason = reason;
            return this;
        }

        public Builder setCreationTime(final Instant creationTime) {
            this.creationTime = creationTime;
            return this;
        }

        public DeactivateWaypointEvent build() {
            // A missing time or any instant before the epoch is rejected; the epoch itself is
            // accepted.
            if (creationTime == null || creationTime.isBefore(Instant.EPOCH)) {
                throw new IllegalArgumentException("Creation time must be provided");
            }
            // The locations, POI, beacons and attributes come from the fields of the inherited
            // builder.
            return new DeactivateWaypointEvent(waypointCreationReason, creationTime, primaryLocation,
                    secondaryLocation, poi, beacons, attributes);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
