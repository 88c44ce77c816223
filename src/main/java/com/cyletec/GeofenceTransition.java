/*
 * Geofence transition kinds whose values 1, 2 and 4 are distinct bits, so they can be ORed
 * together.
 */
package com.cyletec;

public enum GeofenceTransition {
    ENTER(1),
    EXIT(2),
    DWELL(4);

    private final int value;

    GeofenceTransition(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
