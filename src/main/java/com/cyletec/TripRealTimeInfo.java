/*
 * Immutable record of a trip's real-time display name, whether the departure platform changed, and
 * the real-time type, with value-based equals, hashCode and toString.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import kotlin.jvm.internal.Intrinsics;

public final class TripRealTimeInfo {
    public final String displayName;
    public final boolean isDeparturePlatformChange;
    public final RealtimeType rtType;

    public TripRealTimeInfo(String str, boolean z, RealtimeType rtType) {
        this.displayName = str;
        this.isDeparturePlatformChange = z;
        this.rtType = rtType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TripRealTimeInfo)) {
            return false;
        }
        TripRealTimeInfo tripRealTimeInfo = (TripRealTimeInfo) other;
        // displayName and rtType may both be null: the name goes through Intrinsics.areEqual,
        // which treats two nulls as equal, and rtType is compared with ==.
        return Intrinsics.areEqual(this.displayName, tripRealTimeInfo.displayName) && this.isDeparturePlatformChange == tripRealTimeInfo.isDeparturePlatformChange && this.rtType == tripRealTimeInfo.rtType;
    }

    @Override
    public final int hashCode() {
        String str = this.displayName;
        // The name's hash, 0 for null, is scaled by 31 and combined with the platform-change flag
        // through Utils.combineBoolHash; the rtType hash, again 0 for null, is then added.
        int hash = Utils.combineBoolHash((str == null ? 0 : str.hashCode()) * 31, 31, this.isDeparturePlatformChange);
        RealtimeType type = this.rtType;
        return hash + (type != null ? type.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TripRealTimeInfo(displayName=" + this.displayName + ", isDeparturePlatformChange=" + this.isDeparturePlatformChange + ", rtType=" + this.rtType + ")";
    }
}
