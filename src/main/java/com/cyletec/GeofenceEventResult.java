package com.cyletec;

import android.location.Location;

import java.util.List;

/**
 * What a geofencing provider read from a geofence intent: either a failure (error code and its
 * name) or a triggered transition with the geofences and the triggering location. Written from
 * its callers (ServiceRequest.parseEvent, GeofenceManager.parseEvent).
 */
public final class GeofenceEventResult {

    public final int errorCode;
    public final String errorMessage;
    public final GeofenceTransition transition;
    public final List<GeofenceRequest> geofences;
    public final Location location;

    private GeofenceEventResult(int errorCode, String errorMessage, GeofenceTransition transition,
                                List<GeofenceRequest> geofences, Location location) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.transition = transition;
        this.geofences = geofences;
        this.location = location;
    }

    public static GeofenceEventResult failure(int errorCode, String errorMessage) {
        return new GeofenceEventResult(errorCode, errorMessage, null, null, null);
    }

    public static GeofenceEventResult triggered(GeofenceTransition transition, List<GeofenceRequest> geofences,
                                                Location location) {
        return new GeofenceEventResult(-1, null, transition, geofences, location);
    }
}
