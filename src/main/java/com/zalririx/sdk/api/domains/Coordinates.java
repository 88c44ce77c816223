package com.zalririx.sdk.api.domains;

/**
 * Geographic coordinates in latitude and longitude format.
 */
public abstract class Coordinates {

    /**
     * @return coordinates.
     */
    public static Coordinates of(double latitude, double longitude) {
        // Arguments are latitude then longitude, although the accessors declare longitude first.
        return new CoordinatesValue(latitude, longitude);
    }

    /**
     * Geographic longitude
     */
    public abstract double longitude();

    /**
     * Geographic latitude
     */
    public abstract double latitude();
}
