package com.cyletec;

import android.content.Intent;
import android.location.Location;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * Stand-in written from its implementers and callers: the location client that delivers its
 * updates to a PendingIntent (LocationClient2; the play services v20 FusedLocationProvider), read
 * back by FusedLocationBroadcastReceiver and driven by FusedLocationSource.
 */
public interface LocationClient {

    String getName();

    Completable flushLocations();

    Maybe<Location> getLastLocation();

    Maybe<Location> getCurrentLocation(long duration);

    Completable requestLocationUpdates(SchedulingRequest schedulingRequest);

    Maybe<Boolean> hasLocationAvailability(Intent intent);

    Maybe<List<Location>> getLocationsFromIntent(Intent intent);

    default Maybe<Boolean> extractAvailability(Intent intent) {
        return hasLocationAvailability(intent);
    }

    default Maybe<List<Location>> extractLocations(Intent intent) {
        return getLocationsFromIntent(intent);
    }

    default Maybe<Location> getCurrentLocation() {
        return getLastLocation();
    }

    default Completable request(SchedulingRequest request) {
        return requestLocationUpdates(request);
    }

    default Completable stop() {
        return flushLocations();
    }
}
