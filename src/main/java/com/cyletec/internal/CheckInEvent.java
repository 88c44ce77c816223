/*
 * Check-in waypoint event that can only be created through its builder. The builder adds a
 * required creation time to the location, POI, beacon and metadata fields it inherits from the
 * base builder.
 */
package com.cyletec.internal;

import com.cyletec.BeaconSighting;
import com.cyletec.Logger2;
import com.cyletec.GeoFix;
import com.cyletec.WaypointEventType;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.Instant;
import java.util.List;
import java.util.Map;

/**
 * NON_EMPTY leaves null or empty fields, such as an empty beacon list, out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class CheckInEvent extends BeaconWaypoint {
    private CheckInEvent(final Instant creationTime,
                         final GeoFix currentLocation,
                         final GeoFix targetLocation,
                         final Poi targetPoi,
                         final List<BeaconSighting> nearbyBeacons,
                         final Map<String, String> metaData) {
        super(WaypointEventType.CHECK_IN, creationTime, currentLocation, targetLocation, targetPoi, nearbyBeacons, metaData);
    }

    public static class CheckInEventBuilder extends Builder<CheckInEventBuilder> {
        private Instant creationTime;

        public CheckInEventBuilder setCreationTime(Instant creationTime) {
            this.creationTime = creationTime;
            return self();
        }

        @Override
        public CheckInEventBuilder self() {
            return this;
        }

        public CheckInEvent build() {
            // A missing time or any negative epoch instant, such as -1 ms, is logged and gives
            // null, so callers must null-check the result.
            if (creationTime == null || creationTime.isBefore(Instant.EPOCH)) {
                Logger2.i("Creation time must be provided");
                return null;
            }

            return new CheckInEvent(creationTime, currentLocation, targetLocation, targetPoi, nearbyBeacons, metaData);
        }

    }

}
