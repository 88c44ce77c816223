package com.cyletec;

import android.location.Location;

import java.util.Set;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (LocationRegionTracker): the steps that carry a location into
 * the next region call. Kind 0 takes the found region id (onRegionFound), 1 the region info
 * (registerRegionsNear), 2 the location config (updateRegions) and 3 the regions to save
 * (saveRegions).
 */
public final class TrackerLocationStep implements Function<Object, CompletableSource> {

    public final LocationRegionTracker tracker;
    public final Location location;
    public final int kind;

    public TrackerLocationStep(LocationRegionTracker tracker, Location location, int kind) {
        this.tracker = tracker;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public final CompletableSource apply(Object value) {
        switch (this.kind) {
            case 0:
                return LocationRegionTracker.callOnRegionFound(this.tracker, this.location, (String) value);
            case 1:
                return LocationRegionTracker.callRegisterRegionsNear(this.tracker, this.location, (RegionInfo) value);
            case 2:
                return LocationRegionTracker.callUpdateRegions(this.tracker, this.location, (LocationConfig) value);
            default:
                return LocationRegionTracker.callSaveRegions(this.tracker, this.location, (Set) value);
        }
    }
}
