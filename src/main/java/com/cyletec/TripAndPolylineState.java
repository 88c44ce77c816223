/*
 * Immutable pair of two DepartureTableState objects, one for the trip and one for the polyline,
 * with equality, hashing and string output all based on both fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class TripAndPolylineState {

    public final DepartureTableState tripViewState;
    public final DepartureTableState polylineViewState;

    public TripAndPolylineState(DepartureTableState tripViewState,
                                DepartureTableState polylineViewState) {
        this.tripViewState = tripViewState;
        this.polylineViewState = polylineViewState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final no subclass instance can
        // match.
        if (!(o instanceof TripAndPolylineState)) return false;

        TripAndPolylineState that = (TripAndPolylineState) o;

        // Intrinsics.areEqual treats two null fields as equal.
        if (!Intrinsics.areEqual(tripViewState, that.tripViewState))
            return false;
        if (!Intrinsics.areEqual(polylineViewState, that.polylineViewState))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = tripViewState == null ? 0 : tripViewState.hashCode();
        // Combines the two hashes with the usual multiplier of 31, and a null field counts as 0,
        // so when both are null the result is 0.
        result = 31 * result + (polylineViewState == null ? 0 : polylineViewState.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "TripAndPolylineViewStates(tripViewState=" + tripViewState +
                ", polylineViewState=" + polylineViewState + ")";
    }
}
