/*
 * Single-method interface that produces a MapLibre CameraPosition from the given map argument.
 */
package com.cyletec;

import org.maplibre.android.camera.CameraPosition;

public interface CameraPositionProvider {
    CameraPosition toCameraPosition(org.maplibre.android.maps.f map);
}
