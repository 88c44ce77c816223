/*
 * Exposes location access as RxJava types: Flowables stream settings state and location updates,
 * Maybes give at most one fix and may complete empty, and a Completable signals a request.
 */
package com.cyletec;
import io.reactivex.rxjava3.core.Maybe;

import android.location.Location;

import com.cyletec.internal.LocationSettings;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public interface LocationProvider {
    Flowable<LocationSettings> observeStatus();

    Completable createRequest(RequestMode requestMode);

    Maybe<Location> getLastLocation();

    Maybe<Location> getLocationWithTimeout(long timeout, TimeUnit timeUnit);

    Flowable<Location> observeLocation();
}
