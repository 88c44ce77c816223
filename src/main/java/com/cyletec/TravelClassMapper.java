/*
 * Maps a split position to the matching travel class.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

public final class TravelClassMapper {
    public static TravelClass toTravelClass(SplitPosition position) {
        position.getClass();
        // A null position throws before the switch; any other unmatched value goes to
        // noWhenBranchMatched, and null is returned if that call returns.
        switch (position) {
            case FIRST:
                return TravelClass.FIRST;
            case SECOND:
                return TravelClass.SECOND;
        }
        ErrorReporter2.noWhenBranchMatched();
        return null;
    }
}
