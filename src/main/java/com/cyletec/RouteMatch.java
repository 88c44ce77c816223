package com.cyletec;

/**
 * Stand-in written from its callers (RouteProximityMatcher.match: new RouteMatch(distance,
 * segmentBearing, bearing, threshold); PlaceCache keeps one per leg id): the first route segment
 * found within the matching threshold of a position, with that segment's bearing and the device
 * bearing passed to the match.
 */
public final class RouteMatch {
    private final double distance;
    private final float segmentBearing;
    private final Float bearing;
    private final double threshold;

    public RouteMatch(double distance, float segmentBearing, Float bearing, double threshold) {
        this.distance = distance;
        this.segmentBearing = segmentBearing;
        this.bearing = bearing;
        this.threshold = threshold;
    }

    public double getDistance() {
        return distance;
    }

    public float getSegmentBearing() {
        return segmentBearing;
    }

    public Float getBearing() {
        return bearing;
    }

    public double getThreshold() {
        return threshold;
    }
}
