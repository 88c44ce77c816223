/*
 * Keeps a map view, its map and a list of overlays, and refreshes every overlay whenever either
 * callback fires. The boolean passed to onValueChanged is not used.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Iterator;

import org.maplibre.android.maps.MapView;

public final class MapViewController implements BooleanCallback, SimpleCallback {
    public final MapView mapView;
    public final org.maplibre.android.maps.f map;
    public boolean isReady = false;
    public final ArrayList listeners = new ArrayList();

    public MapViewController(MapView mapView, org.maplibre.android.maps.f map) {
        this.mapView = mapView;
        this.map = map;
    }

    @Override
    public final void onValueChanged(boolean z) {
        // Overlays must not be added or removed during update, since the ArrayList iterator would
        // then throw ConcurrentModificationException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((MapOverlay) it.next()).update();
        }
    }

    @Override
    public final void invoke() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((MapOverlay) it.next()).update();
        }
    }
}
