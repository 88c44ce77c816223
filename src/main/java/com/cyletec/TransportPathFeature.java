package com.cyletec;

import org.maplibre.geojson.Feature;

/**
 * Written from its caller JourneyRouteMapper: a route feature of path type "transport", with the
 * leg and the segment it draws.
 */
public final class TransportPathFeature extends MapFeature {
    public final Feature feature;
    public final String legId;
    public final int segmentId;

    public TransportPathFeature(Feature feature, String legId, int segmentId) {
        this.feature = feature;
        this.legId = legId;
        this.segmentId = segmentId;
    }
}
