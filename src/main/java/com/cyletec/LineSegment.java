/*
 * Models a segment between two positions as a line in a flat plane of degrees, latitude against
 * longitude, and measures a point's distance to it. The constructor fixes slope, intercept and
 * perpendicular slope once; projectOntoLine drops a perpendicular from the point, and distanceTo
 * uses the haversine distance to that foot when it lies within the segment's span, otherwise to
 * the nearer endpoint.
 */
package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

public final class LineSegment {
    private final GeoPosition start;
    private final GeoPosition end;
    /**
     * Latitude change per unit of longitude change; 0 means horizontal and an infinity means
     * vertical.
     */
    private final double slope;
    private final double perpendicularSlope;
    /**
     * Latitude at longitude 0 for a sloped or horizontal line, but the longitude of a vertical
     * line.
     */
    private final double intercept;

    private final float bearing;

    public LineSegment(GeoPosition start, GeoPosition end) {
        this.start = start;
        this.end = end;
        double tempSlope;
        double tempSlope2;

        // A zero-length segment is treated as horizontal through the start, which makes distanceTo
        // fall back to the distance from the start.
        if (start.equals(end)) {
            slope = 0d;
            intercept = start.getLatitude();
            perpendicularSlope = Double.NEGATIVE_INFINITY;
            bearing = 0f;

            return;
        }
        // Swapping the order negates both differences and leaves the slope unchanged, e.g.
        // latitude 0, longitude 0 to latitude 2, longitude 1 gives 2 either way; equal longitudes
        // divide by zero and give an infinity.
        if (start.getLatitude() < end.getLatitude()) {

            tempSlope = start.getLatitude() - end.getLatitude();
            tempSlope2 = start.getLongitude() - end.getLongitude();
        } else {

            tempSlope = end.getLatitude() - start.getLatitude();
            tempSlope2 = end.getLongitude() - start.getLongitude();
        }

        slope = tempSlope / tempSlope2;
        if (Double.compare(slope, 0d) == 0) {
            intercept = start.getLatitude();
            perpendicularSlope = Double.NEGATIVE_INFINITY;
        } else if (this.slope != Double.NEGATIVE_INFINITY && this.slope != Double.POSITIVE_INFINITY) {
            intercept = start.getLatitude() - (slope * start.getLongitude());
            perpendicularSlope = -(1 / slope);
        } else {
            intercept = start.getLongitude();
            perpendicularSlope = 0;
        }
        bearing = LocationUtils.bearingDegrees(start, end);
    }

    private GeoPosition projectOntoLine(GeoPosition position) {

        if (GeoPosition.EMPTY.equals(position) || GeoPosition.EMPTY.equals(start) || GeoPosition.EMPTY.equals(end)) {

            return GeoPosition.EMPTY;
        } else {

            double projectionLatitude, projectionLongitude;

            if (isHorizontal()) {

                return new GeoPosition(intercept, position.getLongitude());

            } else if (isVertical()) {

                return new GeoPosition(position.getLatitude(), intercept);

            } else {

                // Intersects the line with its perpendicular through the point: with slope 1,
                // intercept 0 and a point at latitude 0, longitude 2, the perpendicular slope is
                // -1, the longitude comes to 2 / 2 = 1 and the latitude to 1.
                projectionLongitude = (position.getLatitude() - perpendicularSlope * position.getLongitude()
                        - intercept) / (slope - perpendicularSlope);

                projectionLatitude = slope * projectionLongitude + intercept;

                return new GeoPosition(projectionLatitude, projectionLongitude);
            }

        }
    }

    public double distanceTo(GeoPosition position) {

        double haversineDistance;

        double haversineDistance1;
        double haversineDistance2;

        GeoPosition projection = projectOntoLine(position);

        // A vertical segment spans by latitude and any other by longitude; the projection must lie
        // within that span, ends included.
        if (isVertical()) {

            if ((start.getLatitude() < end.getLatitude() && projection.getLatitude() >= start.getLatitude() && projection.getLatitude() <= end.getLatitude())
                    || (start.getLatitude() > end.getLatitude() && projection.getLatitude() >= end.getLatitude() && projection.getLatitude() <= start.getLatitude())) {

                haversineDistance1 = LocationUtils.haversineDistance(position, projection);

                return haversineDistance1;
            } else {

                // Past either end, the nearer endpoint is the closest point of the segment.
                haversineDistance = Math.min(LocationUtils.haversineDistance(position, start), LocationUtils.haversineDistance(position, end));
                return haversineDistance;
            }
        } else {

            if ((start.getLongitude() < end.getLongitude() && projection.getLongitude() >= start.getLongitude() && projection.getLongitude() <= end.getLongitude())
                    || (start.getLongitude() > end.getLongitude() && projection.getLongitude() >= end.getLongitude() && projection.getLongitude() <= start.getLongitude())) {

                haversineDistance2 = LocationUtils.haversineDistance(position, projection);

                return haversineDistance2;
            } else {

                haversineDistance = Math.min(LocationUtils.haversineDistance(position, start), LocationUtils.haversineDistance(position, end));

                return haversineDistance;
            }
        }
    }

    private boolean isHorizontal() {
        return slope == 0;
    }

    private boolean isVertical() {
        return Double.isInfinite(slope);
    }

    public float getBearing() {
        return bearing;
    }

    public GeoPosition getEnd() {
        return end;
    }

    public GeoPosition getStart() {
        return start;
    }
}
