/*
 * Rx mapping function that turns each GeofenceUpdate into events through
 * GeofenceMonitor.buildEventsFor, using the position, accuracy and location fixed at construction.
 */
package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.place.GeoPosition;
import io.reactivex.rxjava3.functions.Consumer;

public final class PlaceDistanceMapper implements io.reactivex.rxjava3.functions.Function {
    public final GeofenceMonitor helper;
    public final GeoPosition position;
    public final float accuracy;
    public final Location location;

    public PlaceDistanceMapper(GeofenceMonitor helper, GeoPosition position, float accuracy, Location location) {
        this.helper = helper;
        this.position = position;
        this.accuracy = accuracy;
        this.location = location;
    }

    @Override
    public final Object apply(Object obj) {
        // Each input must be a GeofenceUpdate, or the cast throws ClassCastException. The same
        // captured values are reused for every item.
        return GeofenceMonitor.buildEventsFor(accuracy, location, (GeofenceUpdate) obj, position, helper);
    }
}
