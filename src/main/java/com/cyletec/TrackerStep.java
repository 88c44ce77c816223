package com.cyletec;

import android.location.Location;

import com.cyletec.model.domain.place.GeoPosition;

import java.time.Instant;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (LocationRegionTracker): kind 0 handles a new location
 * (onLocationChanged), 1 a region update time (refreshRegions) and 2 the last known position
 * (registerRegionsAround).
 */
public final class TrackerStep implements Function<Object, CompletableSource> {

    public final LocationRegionTracker tracker;
    public final int kind;

    public TrackerStep(LocationRegionTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public final CompletableSource apply(Object value) {
        switch (this.kind) {
            case 0:
                return LocationRegionTracker.callOnLocationChanged(this.tracker, (Location) value);
            case 1:
                return LocationRegionTracker.callRefreshRegions(this.tracker, (Instant) value);
            default:
                return LocationRegionTracker.callRegisterRegionsAround(this.tracker, (GeoPosition) value);
        }
    }
}
