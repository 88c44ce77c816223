/*
 * Single test of whether a coordinate lies inside an implementer-defined area.
 */
package com.cyletec;

import org.maplibre.android.geometry.LatLng;

public interface LatLngPredicate {

    boolean containsPoint(LatLng coordinate);
}
