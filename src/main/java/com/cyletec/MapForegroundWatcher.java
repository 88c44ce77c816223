/*
 * Frame listener that adds itself to the MapView's listener list when constructed. On the third
 * rendered frame where the view's map object exists and reports its flag set, it clears the view's
 * foreground drawable and removes itself from the list.
 */
package com.cyletec;

import java.util.concurrent.CopyOnWriteArrayList;

import org.maplibre.android.maps.MapView;

public final class MapForegroundWatcher implements RenderFrameListener {
    /**
     * Counts only frames that pass the check; the increment sits after the null and flag tests, so
     * other frames do not advance it.
     */
    public int foregroundCount;
    public final MapView mapView;

    public MapForegroundWatcher(MapView mapView) {
        this.mapView = mapView;
        ((CopyOnWriteArrayList) mapView.a.i).add(this);
    }

    // Clears the map's foreground after the third qualifying frame and stops listening.
    @Override
    public final void onFrameRendered() {
        MapView mapView = this.mapView;
        org.maplibre.android.maps.f fVar = mapView.e;
        // The null checks skip frames that arrive before the map object and its state exist.
        if (fVar != null && fVar.f() != null && mapView.e.f().f && ++this.foregroundCount == 3) {
            mapView.setForeground(null);
            ((CopyOnWriteArrayList) mapView.a.i).remove(this);
        }
    }
}
