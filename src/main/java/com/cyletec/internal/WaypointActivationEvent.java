package com.cyletec.internal;

import com.cyletec.BeaconSighting;
import com.cyletec.GeoFix;
import com.cyletec.Logger2;
import com.cyletec.WaypointEventType;
import com.cyletec.model.domain.place.Poi;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.time.Instant;
import java.util.List;
import java.util.Map;

/**
 * Event sent when a waypoint is activated.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public final class WaypointActivationEvent extends BeaconWaypoint {

    /**
     * All {@link WaypointActivationEvent} instances must have a valid creationTime,
     * which is indicated when the event is created.
     *
     * @param creationTime the value for property {@code creationTime}
     * @param gpsFix       the value for property {@code gpsFix}
     * @param networkFix   the value for property {@code networkFix}
     * @param poi          the value for property {@code poi}
     * @param ranges       the value for property {@code ranges}
     * @param attributes   the value for property {@code attributes}
     */
    private WaypointActivationEvent(Instant creationTime, GeoFix gpsFix, GeoFix networkFix, Poi poi,
                                    List<BeaconSighting> ranges, Map<String, String> attributes) {
        // The waypoint event type is always ACTIVATE.
        super(WaypointEventType.ACTIVATE, creationTime, gpsFix, networkFix, poi, ranges, attributes);
    }

    /**
     * A builder for the {@link WaypointActivationEvent} class.
     */
    public static class Builder extends BeaconWaypoint.Builder<WaypointActivationEvent.Builder> {
        /**
         * Only creationTime is kept here. The location fixes, poi, ranges and attributes come from
         * BeaconWaypoint.Builder.
         */
        private Instant creationTime;

        /**
         * Sets creationTime.
         *
         * @param creationTime the creation time of the event.
         */
        public Builder setCreationTime(Instant creationTime) {
            this.creationTime = creationTime;
            return this.self();
        }

        public WaypointActivationEvent build() {
            // A missing creation time, or one before the Unix epoch, is logged with the same
            // message and yields null instead of an event. Callers must therefore check the
            // result.
            if (this.creationTime == null || this.creationTime.isBefore(Instant.EPOCH)) {
                Logger2.error("Creation time must be provided");
                return null;
            } else {
                return new WaypointActivationEvent(this.creationTime, this.gpsFix, this.networkFix, this.poi,
                        this.ranges, this.attributes);
            }
        }

        @Override
        public WaypointActivationEvent.Builder self() {
            return this;
        }
    }
}
