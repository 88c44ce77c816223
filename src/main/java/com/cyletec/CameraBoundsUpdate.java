/*
 * Describes a camera fit: the stored bounds and four-sided padding become a CameraPosition using
 * the map's bearing and tilt at the moment of the call, so a fit keeps the current rotation and
 * tilt. Equality and hashing use the bounds and the padding contents.
 */
package com.cyletec;

import java.util.Arrays;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Transform;

/**
 * Camera update that fits given latitude/longitude bounds into the camera viewport.
 */
public final class CameraBoundsUpdate implements CameraPositionProvider {
    public final LatLngBounds bounds;
    public final int[] padding;

    public CameraBoundsUpdate(LatLngBounds bounds, int left, int top, int right, int bottom) {
        // Padding is kept in left, top, right, bottom order, so (8, 16, 8, 32) gives [8, 16, 8,
        // 32].
        padding = new int[] {left, top, right, bottom};
        this.bounds = bounds;
    }

    @Override
    public CameraPosition toCameraPosition(final MapLibreMap map) {
        // Bearing and tilt are read on each call, so two calls can give different positions for
        // the same bounds.
        Transform cameraController = map.transform;
        double bearing = cameraController.getBearing();
        double tilt = cameraController.getTilt();
        return map.getCameraForLatLngBounds(bounds, padding, bearing, tilt);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CameraBoundsUpdate.class != obj.getClass()) {
            return false;
        }
        CameraBoundsUpdate that = (CameraBoundsUpdate) obj;
        // Arrays.equals compares padding by content; comparing the arrays directly would test
        // identity.
        return bounds.equals(that.bounds)
            && Arrays.equals(this.padding, that.padding);
    }

    @Override
    public int hashCode() {
        int result = bounds.hashCode();
        result = 31 * result + Arrays.hashCode(padding);
        return result;
    }

    @Override
    public String toString() {
        return "CameraBoundsUpdate{"
            + "bounds=" + bounds
            + ", padding=" + Arrays.toString(padding)
            + '}';
    }
}
