/*
 * Lookup result wrapping a found MapPoi, with equality, hashing and string form all based on that
 * poi.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import kotlin.jvm.internal.Intrinsics;

public final class PoiFound extends PoiLookupResult {
    public final MapPoi poi;

    public PoiFound(MapPoi mapPoi) {
        super();
        // getClass throws NullPointerException here, so a null poi is rejected at construction.
        mapPoi.getClass();
        this.poi = mapPoi;
    }

    @Override
    public final MapPoi getPoi() {
        return this.poi;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PoiFound)) {
            return false;
        }
        return Intrinsics.areEqual(this.poi, ((PoiFound) obj).poi);
    }

    @Override
    public final int hashCode() {
        return this.poi.hashCode();
    }

    @Override
    public final String toString() {
        return "Found(poi=" + this.poi + ")";
    }
}
