package com.cyletec;

/**
 * How actively location updates are requested: off, passive, active or in a burst; written from
 * its callers (BurstThrottle, ActivityPermissions, PlaceEntryTracker, the location request
 * dispatchers).
 */
public enum RequestMode {
    OFF,
    PASSIVE,
    ACTIVE,
    BURSTING
}
