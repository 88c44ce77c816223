/*
 * Pairs an integer index with a GeoJSON Point. The constructor rejects a null point through
 * getClass.
 */
package com.cyletec;

import org.maplibre.geojson.Point;

public final class IndexedLocation {
    public final int index;
    public final Point location;

    public IndexedLocation(int index, Point point) {
        point.getClass();
        this.index = index;
        this.location = point;
    }
}
