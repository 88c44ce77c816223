package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import org.maplibre.geojson.Point;
import org.maplibre.geojson.utils.PolylineUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in written from its caller (RouteProximityMatcher.create: PolylineDecoder.decode(leg polyline)):
 * decodes an encoded polyline (the standard format, 5 decimal places) into its positions, in order.
 */
public final class PolylineDecoder {

    private PolylineDecoder() {
    }

    public static List<GeoPosition> decode(String polyline) {
        List<Point> points = PolylineUtils.decode(polyline, 5);
        List<GeoPosition> positions = new ArrayList<>(points.size());
        for (Point point : points) {
            positions.add(new GeoPosition(point.latitude(), point.longitude()));
        }
        return positions;
    }
}
