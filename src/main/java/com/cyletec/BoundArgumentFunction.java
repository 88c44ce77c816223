package com.cyletec;

import com.cyletec.model.domain.place.GeoPosition;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (LocationRegionTracker.registerRegionsAround, kind 21): hands
 * the region info, with the bound position, to registerRegionsWithLimit.
 */
public final class BoundArgumentFunction implements Function<Object, CompletableSource> {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public BoundArgumentFunction(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final CompletableSource apply(Object value) {
        return LocationRegionTracker.callRegisterRegionsWithLimit((LocationRegionTracker) this.owner, (GeoPosition) this.argument, (RegionInfo) value);
    }
}
