/*
 * Immutable value holding realtime data for a stop: updated departure and arrival times, delay
 * strings, a platform-change flag, realtime type, message and stop status. equals, hashCode and
 * toString cover all eight fields. Every reference field may be null.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.RealtimeType;
import ch.sbb.mobile.android.vnext.common.model.StopStatus;

import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class StationRealtime {
    public final String arrivalDelay;
    public final String departureDelay;
    public final LocalDateTime arrivalDateTime;
    public final RealtimeType rtType;
    public final LocalDateTime departureDateTime;
    public final String message;
    public final boolean platformChange;
    public final StopStatus stopStatus;

    public StationRealtime(LocalDateTime updatedDepartureTime, LocalDateTime updatedArrivalTime, String updatedDepartureDelay, String updatedArrivalDelay, boolean hasPlatformChange, RealtimeType updatedRtType, String updatedMessage, StopStatus updatedStopStatus) {
        this.departureDateTime = updatedDepartureTime;
        this.arrivalDateTime = updatedArrivalTime;
        this.departureDelay = updatedDepartureDelay;
        this.arrivalDelay = updatedArrivalDelay;
        this.platformChange = hasPlatformChange;
        this.rtType = updatedRtType;
        this.message = updatedMessage;
        this.stopStatus = updatedStopStatus;
        // (Two lazy values over StationRealtimeInitializer kinds 0 and 1 were set up here; that
        // class stands in no version and no file reads either value, so they are left out.)
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationRealtime)) {
            return false;
        }
        StationRealtime otherSt = (StationRealtime) other;
        // The two enum fields are compared by identity and the others with null-aware equality, so
        // two instances with nulls in the same places can still be equal.
        if (!Intrinsics.areEqual(this.departureDateTime, otherSt.departureDateTime) || !Intrinsics.areEqual(this.arrivalDateTime, otherSt.arrivalDateTime) || !Intrinsics.areEqual(this.departureDelay, otherSt.departureDelay) || !Intrinsics.areEqual(this.arrivalDelay, otherSt.arrivalDelay) || this.platformChange != otherSt.platformChange || this.rtType != otherSt.rtType || !Intrinsics.areEqual(this.message, otherSt.message) || this.stopStatus != otherSt.stopStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LocalDateTime localDateTime = this.departureDateTime;
        int i = 0;
        // The hash is a 31-multiplier fold in field order, with null counted as 0. It must stay in
        // step with equals so that equal objects hash alike.
        int hashCode = (localDateTime == null ? 0 : localDateTime.hashCode()) * 31;
        LocalDateTime localDateTime2 = this.arrivalDateTime;
        int hashCode2 = (hashCode + (localDateTime2 == null ? 0 : localDateTime2.hashCode())) * 31;
        String str = this.departureDelay;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.arrivalDelay;
        // The boolean is folded in through Utils.combineBoolHash, which receives the running hash
        // already multiplied by 31.
        int combineBoolHash = Utils.combineBoolHash((hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.platformChange);
        RealtimeType realtimeType = this.rtType;
        int hashCode4 = (combineBoolHash + (realtimeType == null ? 0 : realtimeType.hashCode())) * 31;
        String str3 = this.message;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        StopStatus stopStatus2 = this.stopStatus;
        // A null stop status adds nothing, so the result is then just hashCode5.
        if (stopStatus2 != null) {
            i = stopStatus2.hashCode();
        }
        return hashCode5 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("StationRealtime(departureDateTime=");
        sb.append(this.departureDateTime);
        sb.append(", arrivalDateTime=");
        sb.append(this.arrivalDateTime);
        sb.append(", departureDelay=");
        // appendFields receives departureDelay, the arrivalDelay label and value, and the
        // platformChange label in that order, so the output keeps the field sequence.
        StringUtils.appendFields(sb, this.departureDelay, ", arrivalDelay=", this.arrivalDelay, ", platformChange=");
        sb.append(this.platformChange);
        sb.append(", rtType=");
        sb.append(this.rtType);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", stopStatus=");
        sb.append(this.stopStatus);
        sb.append(")");
        return sb.toString();
    }
}
