/*
 * Value pair of a polyline string and an optional route id, with field-wise equality and a
 * matching hash.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class PolylineModel {

    public final String polyline;
    public final String geoRouteId;

    public PolylineModel(String polyline, String geoRouteId) {
        this.polyline = polyline;
        this.geoRouteId = geoRouteId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PolylineModel)) {
            return false;
        }

        PolylineModel polylineModel = (PolylineModel) obj;

        // Both fields are compared null-safely, so two models with null route ids and equal
        // polylines are equal.
        if (!Intrinsics.areEqual(this.polyline, polylineModel.polyline)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.geoRouteId, polylineModel.geoRouteId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // polyline is dereferenced without a null check, so it must be non-null here. A null
        // geoRouteId counts as 0, e.g. polyline hash h with no route id gives 31 * h.
        int hashCode = this.polyline.hashCode() * 31;

        String str = this.geoRouteId;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }

        return hashCode + i;
    }

    @Override
    public final String toString() {
        return CollectionUtils2.concat("PolylineModel(polyline=", this.polyline, ", geoRouteId=", this.geoRouteId, ")");
    }
}
