package com.cyletec;

import android.util.Range;

import com.cyletec.model.domain.journey.VibeLeg;
import com.cyletec.model.domain.place.BoundingBox;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Used for matching positions to a given route. It does so by clipping the short
 * start / end of the route and providing a way to analyse the distance of a position to the remaining part of the
 * route.
 */
public final class RouteProximityMatcher {

    /**
     * MEDIUM: the polyline of the leg describes the route.
     * LOW: no polyline exists, the straight line from departure to arrival is used.
     */
    public enum Precision {HIGH, MEDIUM, LOW}

    /**
     * Empty when positions is empty, and a single zero-length segment for one position. Otherwise
     * this is the route with the parts near both ends clipped away.
     */
    private final List<LineSegment> segments;
    private final List<GeoPosition> positions;
    private final BoundingBox bounds;
    private final Precision precision;
    private final double threshold;
    private final double startRadius;
    private final double endRadius;

    /**
     * Creates a new matcher with the given parameters. From a {@link VibeLeg}, it's more convenient to use the
     * static method {@link #create(VibeLeg, double, double, Range)}.
     *
     * @param positions      The positions that describe the route. The first position is the starting point, while
     *                       the last position is the destination.
     * @param startRadius    The radius around the first position within which positions are not matched.
     * @param endRadius      The radius around the last position within which positions are not matched.
     * @param thresholdRange The range the matching threshold is clamped to.
     * @param precision      The precision of the route data.
     */
    public RouteProximityMatcher(List<GeoPosition> positions, double startRadius, double endRadius,
                                 Range<Double> thresholdRange, Precision precision) {
        this.segments = new ArrayList<>();
        this.positions = new ArrayList<>();

        // the bounds are used to rule out most positions with a cheap calculation
        this.bounds = LocationUtils.boundingBoxOf(positions, Math.max(Math.max(startRadius, endRadius), thresholdRange.getUpper()));
        this.precision = precision;

        this.startRadius = startRadius;
        this.endRadius = endRadius;

        // A separate list, so later changes to the caller's list do not move the start and end
        // used by match.
        this.positions.addAll(positions);

        // we need at least two points to form a line
        if (positions.isEmpty()) {
            // With no positions no segments are built, and match returns null for every position.
            threshold = thresholdRange.getLower();
        } else if (positions.size() == 1) {
            // A zero-length segment, so distanceTo measures against that single point.
            segments.add(new LineSegment(positions.get(0), positions.get(0)));
            threshold = thresholdRange.getLower();
        } else {

            // we do not match close to the beginning and end of the route
            double separationBetweenPOIs = LocationUtils.haversineDistance(positions.get(0), positions.get(positions.size() - 1)) / 2.0;

            // Same unit as haversineDistance. The clamped threshold is also the radius
            // clipSegments cuts away at both ends, independent of startRadius and endRadius.
            final double padding = 20.0;
            // Ends 1000 apart give 500 - 20 = 480, which a range of [50, 300] clamps to 300. Ends
            // 60 apart give 10, which is raised to 50.
            final double withPadding = separationBetweenPOIs - padding;

            // the threshold used for matching is clamped to the given range
            threshold = Math.max(thresholdRange.getLower(), Math.min(withPadding, thresholdRange.getUpper()));

            // create the line segments
            segments.addAll(clipSegments(positions, threshold));
        }
    }

    /**
     * Creates a matcher for the given leg. It uses the polyline of the leg with {@link Precision#MEDIUM} or, if there
     * is none, the straight line between departure and arrival with {@link Precision#LOW}.
     *
     * @param leg            The vibe leg that we want to create matching for.
     * @param startRadius    The radius around the first position within which positions are not matched.
     * @param endRadius      The radius around the last position within which positions are not matched.
     * @param matchThreshold The range the matching threshold is clamped to.
     * @return A new {@link RouteProximityMatcher} with the designated precision and threshold.
     */
    public static RouteProximityMatcher create(VibeLeg leg, double startRadius, double endRadius,
                                               Range<Double> matchThreshold) {
        // extract position list
        final String polyline = leg.getPolyline();
        final Precision precision;
        final List<GeoPosition> positions;
        if (polyline.isEmpty()) {
            precision = Precision.LOW;
            // match positions near the line between departure and destination
            positions = List.of(leg.getDeparturePoi().getPosition(), leg.getArrivalPoi().getPosition());
        } else {
            precision = Precision.MEDIUM;
            positions = PolylineDecoder.decode(polyline);
        }

        return new RouteProximityMatcher(positions, startRadius, endRadius, matchThreshold, precision);
    }

    /**
     * Helper function called from {@link #clipSegments(List, double)} that clips segments that are either at the beginning
     * or at the end of the route.
     *
     * @param point     The current point to match against
     * @param threshold The radius which when we stop clipping
     * @param segment   the current segment
     * @return the newly clipped segment
     */
    private static LineSegment clipSegment(GeoPosition point, double threshold, LineSegment segment) {
        // check whether we need to approach from start to end
        boolean beginAtStart = LocationUtils.haversineDistance(segment.getStart(), point) < threshold;
        // select the point we clip from / to
        GeoPosition pointStart = beginAtStart ? segment.getStart() : segment.getEnd();
        // If the start lies within threshold of point, the search runs from the end back toward
        // the start. Otherwise it runs from the start toward the end.
        GeoPosition pointEnd = beginAtStart ? segment.getEnd() : segment.getStart();

        // binary search to clip segment to matched point
        double latToAdd = (pointEnd.getLatitude() - pointStart.getLatitude()) / 2.0;
        // The first step moves halfway along the segment, and every later step is half the
        // previous one, in plain latitude/longitude rather than along the great circle.
        double lonToAdd = (pointEnd.getLongitude() - pointStart.getLongitude()) / 2.0;
        GeoPosition next = pointEnd;
        boolean dirToClose = true;

        // At most 15 halvings, so the finest step is the segment's coordinate span divided by
        // 2^15.
        for (int i = 15; i > 0; i--) {
            // adds the correct next vertex
            if (dirToClose) {
                next = new GeoPosition(next.getLatitude() - latToAdd, next.getLongitude() - lonToAdd);
            } else {
                next = new GeoPosition(next.getLatitude() + latToAdd, next.getLongitude() + lonToAdd);
            }
            // check whether we are close enough
            double diff = LocationUtils.haversineDistance(point, next) - threshold;
            // A probe is accepted when its distance to point lies in [threshold, threshold + 20).
            // If no probe lands there, the last probe is used.
            if (diff < 20 && diff >= 0) {
                break;
            }

            latToAdd /= 2.0;
            lonToAdd /= 2.0;
            // A probe that is too far (diff > 0) moves the next one toward pointStart, while one
            // inside the radius moves it back toward pointEnd.
            dirToClose = diff > 0.0;
        }

        // Only the end near point is replaced, and the far end keeps its original position.
        return beginAtStart ? new LineSegment(next, segment.getEnd()) : new LineSegment(segment.getStart(), next);
    }

    /**
     * Create a LineSegment matching the given route without the short start / end part.
     * It will return an empty list if there is no distinct start and end.
     *
     * @param points          List of the key route points, the last point should be the destination of the route.
     * @param radiusToCompare This function will cut off the parts of the start / end segments within this radius.
     * @return A list of LineSegment describing the route without start / end part.
     */
    private static List<LineSegment> clipSegments(List<GeoPosition> points, double radiusToCompare) {
        // The check below compares references, so only the very same object at both ends counts as
        // no distinct start and end. Equal coordinates do not.
        final GeoPosition first = points.isEmpty() ? null : points.get(0);
        final GeoPosition last = points.isEmpty() ? null : points.get(points.size() - 1);

        // sanity check
        if (first == null || last == null || first == last) {
            return Collections.emptyList();
        }

        List<LineSegment> list = new ArrayList<>();

        // whether the start has already been clipped
        boolean needToClipStart = false;

        // add vertices to our segment list
        for (int i = 1; i < points.size(); i++) {
            LineSegment line = new LineSegment(points.get(i - 1), points.get(i));
            // The flag turns true once the segment crossing the start radius is clipped. From then
            // on, segments are added unchanged.
            if (!needToClipStart) {
                double distFrom = LocationUtils.haversineDistance(line.getStart(), first);
                double distTo = LocationUtils.haversineDistance(line.getEnd(), first);

                // Segments starting outside the radius are kept whole and leave the flag false. A
                // distance exactly equal to the radius matches neither branch.
                if (distFrom < radiusToCompare && distTo < radiusToCompare) {
                    // this Line Segment is completely inside the radius
                    continue;
                } else if (distFrom < radiusToCompare && distTo > radiusToCompare) {
                    // the end of this line segment is outside the radius, clip it
                    line = clipSegment(first, radiusToCompare, line);
                    needToClipStart = true;
                }
            }

            list.add(line);
        }

        // iterate over the list from the end
        for (int i = list.size() - 1; i >= 0; i--) {
            // Going backwards keeps the indices of unvisited segments valid after remove.
            LineSegment segment = list.get(i);
            double distFrom = LocationUtils.haversineDistance(segment.getStart(), last);
            double distTo = LocationUtils.haversineDistance(segment.getEnd(), last);

            // The scan does not stop at a segment outside the radius. It continues toward the
            // start, dropping every segment wholly inside the end radius, and stops only after a
            // clip.
            if (distFrom < radiusToCompare && distTo < radiusToCompare) {
                // this Line Segment is completely inside the radius
                list.remove(i);
            } else if (distFrom > radiusToCompare && distTo < radiusToCompare) {
                // this line segment ends inside the radius, clip it and stop
                list.set(i, clipSegment(last, radiusToCompare, segment));
                break;
            }
        }

        return list;
    }

    /**
     * Tries to match the given position to the route managed by this class.
     * If there's a match, return a match info object (which contains some information about the match).
     *
     * @param position The position of the POI to match.
     * @param bearing  The bearing of the device at the moment, passed on to the match info.
     *
     * @return A match info object that contains information about the matched POI (its distance from the line).
     */
    public RouteMatch match(GeoPosition position, Float bearing) {
        // The box was padded by the largest of both radii and the upper threshold.
        if (!bounds.containsPosition(position)) {
            return null;
        }

        // select the start and end point
        GeoPosition start = positions.stream().findFirst().orElse(null);
        GeoPosition end = positions.isEmpty() ? null : positions.get(positions.size() - 1);

        // This is null only when the route has no positions.
        if (start == null || end == null) {
            return null;
        }

        // Both radii are inclusive: a position exactly startRadius from the start is rejected.
        double startDist = LocationUtils.haversineDistance(start, position);
        double endDist = LocationUtils.haversineDistance(end, position);

        // we don't care for matches if it's close to the start and end of the route
        if ((startDist <= this.startRadius) || (endDist <= this.endRadius)) {
            return null;
        }

        RouteMatch foundMatch = null;

        for (LineSegment line : segments) {
            double distance = line.distanceTo(position);
            // The comparison is strict, so a distance equal to threshold does not match.
            if (distance < threshold) {
                foundMatch = new RouteMatch(distance, line.getBearing(), bearing, threshold);
                // the first segment within the threshold is used
                break;
            }
        }

        // This is null when no segment lies within threshold.
        return foundMatch;
    }

    /**
     * @param poi The poi to match against the current route
     * @return whether the POI is near the given line, using the threshold given in the constructor of this class.
     */
    public boolean matches(Poi poi) {
        // Bearing 0 is passed because only whether a match exists is used.
        return match(poi.getPosition(), 0.f) != null;
    }
}
