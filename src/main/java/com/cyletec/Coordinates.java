/*
 * Immutable pair of latitude and longitude doubles, fixed at construction.
 */
package com.cyletec;

public final class Coordinates {
    public final double lat;
    public final double lng;

    public Coordinates(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
