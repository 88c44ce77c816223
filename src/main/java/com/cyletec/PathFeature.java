package com.cyletec;

import org.maplibre.geojson.Feature;

/**
 * Stand-in written from its caller JourneyRouteMapper: a route feature that is not a transport
 * path, drawn as its feature.
 */
public final class PathFeature extends MapFeature {
    public final Feature feature;

    public PathFeature(Feature feature) {
        this.feature = feature;
    }
}
