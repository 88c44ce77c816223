package com.cyletec;

import com.cyletec.model.domain.timeline.Waypoint;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

/**
 * Stand-in for the check-in answer of internal/WaypointApi (checkIn, fetchCheckIn), written from
 * internal/SessionManager's reads: the checked-in waypoint, the check-in time and the reference.
 */
public final class LocationUpdate {
    private final Waypoint waypoint;
    private final Instant checkInTime;
    private final String reference;

    @JsonCreator
    public LocationUpdate(@JsonProperty("waypoint") Waypoint waypoint,
                          @JsonProperty("checkInTime") Instant checkInTime,
                          @JsonProperty("reference") String reference) {
        this.waypoint = waypoint;
        this.checkInTime = checkInTime;
        this.reference = reference;
    }

    @JsonProperty("waypoint")
    public Waypoint getWaypoint() {
        return waypoint;
    }

    @JsonProperty("checkInTime")
    public Instant getCheckInTime() {
        return checkInTime;
    }

    @JsonProperty("reference")
    public String getReference() {
        return reference;
    }
}
