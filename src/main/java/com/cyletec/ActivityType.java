package com.cyletec;

/**
 * The kind of movement an activity recognition result reports, as stored with each activity
 * record.
 */
public enum ActivityType {
    IN_VEHICLE,
    ON_BICYCLE,
    ON_FOOT,
    RUNNING,
    STILL,
    TILTING,
    WALKING,
    UNKNOWN
}
