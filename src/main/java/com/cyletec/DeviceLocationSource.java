package com.cyletec;

import com.cyletec.model.domain.place.DeviceLocation;

import java.util.List;

public interface DeviceLocationSource {
    Completable ensureReady();

    Flowable<Boolean> observeAvailable();

    Flowable<DeviceLocation> observeLocation();

    Single<List<DeviceLocation>> observeLocations();

    Flowable<Boolean> observePermissionGranted();

    Flowable<StationaryRegionEvent> observeState();
}
