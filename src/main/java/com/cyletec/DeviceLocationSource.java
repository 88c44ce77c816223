/*
 * Contract for a device location source: a Completable that signals readiness, streams of
 * availability, location, permission and stationary-region state, and a Single holding a list of
 * locations.
 */
package com.cyletec;

import com.cyletec.model.domain.place.DeviceLocation;

import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;

public interface DeviceLocationSource {
    Completable ensureReady();

    Flowable<Boolean> observeAvailable();

    Flowable<DeviceLocation> observeLocation();

    Single<List<DeviceLocation>> observeLocations();

    Flowable<Boolean> observePermissionGranted();

    Flowable<StationaryRegionEvent> observeState();
}
