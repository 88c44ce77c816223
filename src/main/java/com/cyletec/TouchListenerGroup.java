/*
 * Sets the map's gesture focal point from each given point and then passes the point on to every
 * registered consumer.
 */
package com.cyletec;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;

import org.maplibre.android.maps.MapView;

public final class TouchListenerGroup implements PointConsumer {
    public final ArrayList listeners;
    public final MapView mapView;

    public TouchListenerGroup(MapView mapView) {
        this.mapView = mapView;
        this.listeners = new ArrayList();
    }

    @Override // com.cyletec.PointConsumer
    public final void accept(PointF pointF) {
        GestureController gestureController = this.mapView.p;
        // Without a given point, fall back to the configured focal point.
        PointF pointF2 = pointF == null ? gestureController.settings.focalPoint : pointF;
        gestureController.focalPoint = pointF2;
        // Consumers run in list order and get the point as passed, null included; adding or
        // removing one from inside a callback makes the iterator throw
        // ConcurrentModificationException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((PointConsumer) it.next()).accept(pointF);
        }
    }
}
