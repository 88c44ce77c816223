package com.cyletec;

import android.content.Intent;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;

/**
 * A geofencing provider of the SDK: registers and removes geofences and reads the geofence events
 * it delivers. The provider versions name the three geofence calls differently (add/remove/remove
 * all, or register/unregister/clear); each name delivers to the other, so a provider implements one
 * name of each pair.
 */
public interface ServiceOwner {
    String getName();

    Object parseEvent(Intent intent);

    default Completable addGeofences(GeofencingRequest2 geofencingRequest) {
        return registerGeofences(geofencingRequest);
    }

    default Completable registerGeofences(GeofencingRequest2 geofencingRequest) {
        return addGeofences(geofencingRequest);
    }

    default Completable removeGeofences(List<String> ids) {
        return unregisterGeofences(ids);
    }

    default Completable unregisterGeofences(List<String> ids) {
        return removeGeofences(ids);
    }

    default Completable removeAllGeofences() {
        return clearGeofences();
    }

    default Completable clearGeofences() {
        return removeAllGeofences();
    }
}
