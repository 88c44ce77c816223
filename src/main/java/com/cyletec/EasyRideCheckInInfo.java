/*
 * An immutable value that holds a check-in time, a travel class and a flag for several tickets,
 * with equality, hashing and a readable string over all three fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;

import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class EasyRideCheckInInfo {

    public final LocalDateTime checkInTime;

    public final TravelClass travelClass;

    public final boolean multipleTickets;

    public EasyRideCheckInInfo(LocalDateTime checkInTime, TravelClass travelClass,
                               boolean multipleTickets) {
        this.checkInTime = checkInTime;
        this.travelClass = travelClass;
        this.multipleTickets = multipleTickets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EasyRideCheckInInfo)) return false;

        EasyRideCheckInInfo easyRideCheckInInfo = (EasyRideCheckInInfo) other;

        // areEqual accepts a null time on either side, and two nulls count as equal.
        if (!Intrinsics.areEqual(this.checkInTime, easyRideCheckInInfo.checkInTime)) return false;
        if (this.travelClass != easyRideCheckInInfo.travelClass) return false;
        if (this.multipleTickets != easyRideCheckInInfo.multipleTickets) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme with null counted as 0, so objects that are equal under
        // equals hash alike. For example, null time, null class and false give (0*31+0)*31 + 1237
        // = 1237.
        int result = (checkInTime == null ? 0 : checkInTime.hashCode());
        result = result * 31 + (travelClass == null ? 0 : travelClass.hashCode());
        result = result * 31 + Boolean.hashCode(multipleTickets);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Null fields print as the text null through string concatenation.
        sb.append("EasyRideCheckInInfo(checkInTime=" + (Object) checkInTime + ", travelClass=" + (Object) travelClass + ", multipleTickets=" + multipleTickets + ")");
        return sb.toString();
    }
}
