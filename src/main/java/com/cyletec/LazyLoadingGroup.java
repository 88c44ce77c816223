/*
 * Immutable value holding a group id with a trip type and travel class, compared by all three
 * fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import kotlin.jvm.internal.Intrinsics;

public final class LazyLoadingGroup {

    public final String groupId;

    public final TicketTripType tripType;

    public final SplitPosition travelClass;

    public LazyLoadingGroup(String groupId, TicketTripType tripType, SplitPosition travelClass) {
        this.groupId = groupId;
        this.tripType = tripType;
        this.travelClass = travelClass;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LazyLoadingGroup)) {
            return false;
        }
        LazyLoadingGroup that = (LazyLoadingGroup) other;
        // Group ids compare null-safely by equals, while trip type and travel class compare by
        // identity.
        return Intrinsics.areEqual(this.groupId, that.groupId)
                && this.tripType == that.tripType
                && this.travelClass == that.travelClass;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null here. With hash codes g, t and c, the result is (g*31 +
        // t)*31 + c.
        return this.travelClass.hashCode() + ((this.tripType.hashCode() + (this.groupId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LazyLoadingGroup(groupId=" + this.groupId + ", tripType=" + this.tripType + ", travelClass=" + this.travelClass + ')';
    }
}
