/*
 * Groups the map field, the RouteFragment callback and a mutable zoom level, which starts at 0.0.
 */
package com.cyletec;

public final class MapCameraHolder {
    public final org.maplibre.android.maps.f map;
    public final RouteFragment mapCallback;
    public double zoomLevel;

    public MapCameraHolder(org.maplibre.android.maps.f map, RouteFragment mapCallback) {
        this.map = map;
        this.mapCallback = mapCallback;
    }
}
