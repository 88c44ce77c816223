package com.cyletec;

import android.location.Address;
import android.location.Geocoder;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.CancellableContinuation;

/** Geocoder listener that resumes a suspended reverse-geocoding call with the addresses found. */
public final class GeocodeResultListener implements Geocoder.GeocodeListener {
    public final CancellableContinuation continuation;

    public GeocodeResultListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List<Address> addresses) {
        this.continuation.resumeWith(addresses);
    }

    @Override // android.location.Geocoder.GeocodeListener
    public final void onError(String errorMessage) {
        this.continuation.resumeWith(Collections.emptyList());
    }
}
