/*
 * Single-method callback that receives a map instance through onMapReady.
 */
package com.cyletec;

public interface MapReadyListener {
    void onMapReady(org.maplibre.android.maps.k map);
}
