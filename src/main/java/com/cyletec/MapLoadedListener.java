/*
 * Single-method callback interface whose implementers receive one argument in onMapLoaded.
 */
package com.cyletec;

public interface MapLoadedListener {
    void onMapLoaded(org.maplibre.android.maps.f mapLibreMap);
}
