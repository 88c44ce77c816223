package com.cyletec;

import android.location.Location;

import com.cyletec.internal.LocationSettings;

import java.util.concurrent.TimeUnit;

/**
 * 位置源
 */

public interface LocationSource {
    Flowable<LocationSettings> getStatus();

    Maybe2<Location> getLocation();

    /**
     * The timeout is an amount plus its unit, e.g. 10 with TimeUnit.SECONDS.
     */
    Maybe2<Location> getLocationWithTimeout(long timeout, TimeUnit unit);

    Maybe2<Location> getLastLocation();

    Flowable<Location> observeLocations();
}
