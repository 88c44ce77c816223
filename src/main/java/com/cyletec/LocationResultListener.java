/*
 * Receives location updates both as a Play services LocationCallback and as a platform
 * LocationListener, and publishes each location into the MutableStateFlow that locationSource
 * keeps for the given request. Provider and status callbacks only check their arguments.
 */
package com.cyletec;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LocationResultListener extends LocationCallback implements LocationListener {
    public final FeatureSettings locationSource;
    public final LocationPriority request;

    public LocationResultListener(FeatureSettings locationSource, LocationPriority request) {
        // Only request is checked for null here; locationSource is stored unchecked.
        request.getClass();
        this.locationSource = locationSource;
        this.request = request;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        locationResult.getClass();
        List locations = locationResult.getLocations();
        int size = locations.size();
        Location location;
        if (size == 0) {
            location = null;
        } else {
            // Only the last location of the batch is published; earlier ones in the same result
            // are dropped.
            location = (Location) locations.get(size - 1);
        }
        if (location != null) {
            ((MutableStateFlow)
                            locationSource.getLocationFlow(request))
                    .setValue(location);
        } else {
            // An empty batch only logs a warning, so the flow keeps its previous location.
            Logger2.warn("Required value was null.");
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A null location throws NullPointerException here, before anything is published.
        location.getClass();
        ((MutableStateFlow) locationSource.getLocationFlow(request)).setValue(location);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        provider.getClass();
    }

    @Override
    public final void onProviderEnabled(String provider) {
        provider.getClass();
    }

    /**
     * Left empty, so status changes have no effect.
     */
    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
