package com.cyletec;

import android.location.Location;

import com.cyletec.internal.LocationSettings;

import java.util.concurrent.TimeUnit;

public interface LocationProvider {
    Observable2<LocationSettings> observeStatus();

    n31 createRequest(RequestMode requestMode);

    Flow4<Location> getLastLocation();

    Flow4<Location> getLocationWithTimeout(long timeout, TimeUnit timeUnit);

    Observable2<Location> observeLocation();
}
