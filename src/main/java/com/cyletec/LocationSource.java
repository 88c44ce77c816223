/*
 * Contract for reading device location as RxJava streams. Settings status and continuous updates
 * arrive as Flowables. Single fixes arrive as Maybes, which may complete without a value.
 */
package com.cyletec;

import android.location.Location;

import com.cyletec.internal.LocationSettings;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

/**
 * 位置源
 */

public interface LocationSource {
    Flowable<LocationSettings> getStatus();

    Maybe<Location> getLocation();

    /**
     * Same as getLocation, but bounded by the given timeout and unit.
     */
    Maybe<Location> getLocationWithTimeout(long timeout, TimeUnit unit);

    Maybe<Location> getLastLocation();

    Flowable<Location> observeLocations();
}
