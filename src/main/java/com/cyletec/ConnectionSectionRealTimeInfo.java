/*
 * Immutable value holding the real-time state of one connection section: actual departure and
 * destination times, delay texts, platform-change and cancellation flags, a type list, messages
 * and an RtInfoDto for each end. Equality, hashing and the text form all cover each of the
 * fourteen fields, so two instances built from the same data compare equal and hash alike.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.RtInfoDto;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionSectionRealTimeInfo {
    public final LocalDateTime actualDepartureDateTime;
    public final LocalDateTime actualDestinationDateTime;
    public final String departureDelay;
    public final String destinationDelay;
    public final boolean isDeparturePlatformChange;
    public final boolean isDestinationPlatformChange;
    public final List realTimeTypes;
    public final ArrayList realTimeMessages;
    public final RtInfoDto departureRtInfo;
    public final RtInfoDto destinationRtInfo;
    public final boolean isVehicleCancelled;
    public final boolean isNotServedAtDeparture;
    public final boolean isNotServedAtArrival;
    public final boolean isVehicleExpectedCancelled;

    public ConnectionSectionRealTimeInfo(LocalDateTime localDateTime, LocalDateTime localDateTime2, String str, String str2, boolean z, boolean z2, List list, ArrayList arrayList, RtInfoDto rtInfoDto, RtInfoDto rtInfoDto2, boolean z3, boolean z4, boolean z5, boolean z6) {
        // getClass() on the two times and on the type list throws NullPointerException for null,
        // so those three are required. The delay strings and both RtInfoDto values may be null.
        localDateTime.getClass();
        localDateTime2.getClass();
        list.getClass();
        this.actualDepartureDateTime = localDateTime;
        this.actualDestinationDateTime = localDateTime2;
        this.departureDelay = str;
        this.destinationDelay = str2;
        this.isDeparturePlatformChange = z;
        this.isDestinationPlatformChange = z2;
        this.realTimeTypes = list;
        this.realTimeMessages = arrayList;
        this.departureRtInfo = rtInfoDto;
        this.destinationRtInfo = rtInfoDto2;
        this.isVehicleCancelled = z3;
        this.isNotServedAtDeparture = z4;
        this.isNotServedAtArrival = z5;
        this.isVehicleExpectedCancelled = z6;
    }

    /**
     * Returns true at once for the same reference and false for any other type. Otherwise it
     * compares every field in declaration order, using null-tolerant areEqual for objects and ==
     * for the flags. realTimeMessages is compared with its own equals.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConnectionSectionRealTimeInfo) {
                ConnectionSectionRealTimeInfo connectionSectionRealTimeInfo = (ConnectionSectionRealTimeInfo) obj;
                if (Intrinsics.areEqual(this.actualDepartureDateTime, connectionSectionRealTimeInfo.actualDepartureDateTime) && Intrinsics.areEqual(this.actualDestinationDateTime, connectionSectionRealTimeInfo.actualDestinationDateTime) && Intrinsics.areEqual(this.departureDelay, connectionSectionRealTimeInfo.departureDelay) && Intrinsics.areEqual(this.destinationDelay, connectionSectionRealTimeInfo.destinationDelay) && this.isDeparturePlatformChange == connectionSectionRealTimeInfo.isDeparturePlatformChange && this.isDestinationPlatformChange == connectionSectionRealTimeInfo.isDestinationPlatformChange && Intrinsics.areEqual(this.realTimeTypes, connectionSectionRealTimeInfo.realTimeTypes) && this.realTimeMessages.equals(connectionSectionRealTimeInfo.realTimeMessages) && Intrinsics.areEqual(this.departureRtInfo, connectionSectionRealTimeInfo.departureRtInfo) && Intrinsics.areEqual(this.destinationRtInfo, connectionSectionRealTimeInfo.destinationRtInfo) && this.isVehicleCancelled == connectionSectionRealTimeInfo.isVehicleCancelled && this.isNotServedAtDeparture == connectionSectionRealTimeInfo.isNotServedAtDeparture && this.isNotServedAtArrival == connectionSectionRealTimeInfo.isNotServedAtArrival && this.isVehicleExpectedCancelled == connectionSectionRealTimeInfo.isVehicleExpectedCancelled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a polynomial hash with multiplier 31 in the same field order as equals. A null delay
     * string or null RtInfoDto adds 0 before the next multiply. Each delay step multiplies by 31
     * twice. The platform flags and type list go through the Utils helpers, and the messages and
     * both RtInfoDto hashes are added. The last three flags go through combineBoolHash.
     * Boolean.hashCode of isVehicleExpectedCancelled is added at the end with no multiply, so
     * flipping only that flag changes the result by exactly 6 (1231 versus 1237).
     */
    public final int hashCode() {
        int hashCode = this.actualDepartureDateTime.hashCode() * 31;
        int dateTimeHash = TextUtils2.hashDateTime(this.actualDestinationDateTime, hashCode, 31);
        String str = this.departureDelay;
        int i = 0;
        int hashCode2 = ((dateTimeHash + (str == null ? 0 : str.hashCode())) * 31) * 31;
        String str2 = this.destinationDelay;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int i2 = (hashCode2 + i) * 31 * 31;
        int combineListHash = Utils.combineListHash(Utils.combineBoolHash(Utils.combineBoolHash(i2, 31, this.isDeparturePlatformChange), 31, this.isDestinationPlatformChange), 31, this.realTimeTypes);
        int hashCode3 = (this.realTimeMessages.hashCode() + combineListHash) * 31;
        RtInfoDto rtInfoDto = this.departureRtInfo;
        int hashCode4 = (hashCode3 + (rtInfoDto == null ? 0 : rtInfoDto.hashCode())) * 31;
        RtInfoDto rtInfoDto2 = this.destinationRtInfo;
        return Boolean.hashCode(this.isVehicleExpectedCancelled) + Utils.combineBoolHash(Utils.combineBoolHash(Utils.combineBoolHash((hashCode4 + (rtInfoDto2 != null ? rtInfoDto2.hashCode() : 0)) * 31, 31, this.isVehicleCancelled), 31, this.isNotServedAtDeparture), 31, this.isNotServedAtArrival);
    }

    /**
     * Writes every field in declaration order in the form Name(field=value, ...). Null values
     * appear as the text null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectionSectionRealTimeInfo(actualDepartureDateTime=");
        sb.append(this.actualDepartureDateTime);
        sb.append(", actualDestinationDateTime=");
        sb.append(this.actualDestinationDateTime);
        sb.append(", departureDelay=");
        // The literal separators passed here carry departureDelayAccessibility=null and
        // destinationDelayAccessibility=null. Those names therefore appear in the output with
        // null, although the class has no such fields.
        StringUtils.appendFields(sb, this.departureDelay, ", departureDelayAccessibility=null, destinationDelay=", this.destinationDelay, ", destinationDelayAccessibility=null, isDeparturePlatformChange=");
        sb.append(this.isDeparturePlatformChange);
        sb.append(", isDestinationPlatformChange=");
        sb.append(this.isDestinationPlatformChange);
        sb.append(", realTimeTypes=");
        sb.append(this.realTimeTypes);
        sb.append(", realTimeMessages=");
        sb.append(this.realTimeMessages);
        sb.append(", departureRtInfo=");
        sb.append(this.departureRtInfo);
        sb.append(", destinationRtInfo=");
        sb.append(this.destinationRtInfo);
        sb.append(", isVehicleCancelled=");
        sb.append(this.isVehicleCancelled);
        sb.append(", isNotServedAtDeparture=");
        sb.append(this.isNotServedAtDeparture);
        sb.append(", isNotServedAtArrival=");
        sb.append(this.isNotServedAtArrival);
        sb.append(", isVehicleExpectedCancelled=");
        sb.append(this.isVehicleExpectedCancelled);
        sb.append(")");
        return sb.toString();
    }
}
