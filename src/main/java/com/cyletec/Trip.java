/*
 * Immutable value object holding the strings, lists, access mode, on-demand state and flags that
 * describe one trip. equals, hashCode and toString each walk all fifteen fields in declaration
 * order, so a field added to one of them must be added to the other two for equal trips to keep
 * hashing alike.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.AccessMode;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Trip {
    public final String localizedDescription;
    public final String origin;
    public final String destination;
    public final String dateDurationTemplate;
    public final String departureDate;
    public final String departureDisplayTime;
    public final String arrivalDisplayTime;
    public final List mostRelevantRtTypes;
    public final String walkBeforeDisplayDuration;
    public final String walkAfterDisplayDuration;
    public final AccessMode accessMode;
    public final List sectionTimestamps;
    public final boolean tripEnded;
    public final OnDemandMode onDemandTripState;
    public final boolean isInTripsTab;

    /**
     * Calling getClass() on mostRelevantRtTypes and onDemandTripState throws NullPointerException
     * before any field is set if either is null; no other argument is checked, so the strings,
     * accessMode and sectionTimestamps may be null.
     */
    public Trip(String localizedDescription, String origin, String destination, String dateDurationTemplate, String departureDate, String departureDisplayTime, String arrivalDisplayTime, List mostRelevantRtTypes, String walkBeforeDisplayDuration, String walkAfterDisplayDuration, AccessMode accessMode, List sectionTimestamps, boolean tripEnded, OnDemandMode onDemandTripState, boolean isInTripsTab) {
        mostRelevantRtTypes.getClass();
        onDemandTripState.getClass();
        this.localizedDescription = localizedDescription;
        this.origin = origin;
        this.destination = destination;
        this.dateDurationTemplate = dateDurationTemplate;
        this.departureDate = departureDate;
        this.departureDisplayTime = departureDisplayTime;
        this.arrivalDisplayTime = arrivalDisplayTime;
        this.mostRelevantRtTypes = mostRelevantRtTypes;
        this.walkBeforeDisplayDuration = walkBeforeDisplayDuration;
        this.walkAfterDisplayDuration = walkAfterDisplayDuration;
        this.accessMode = accessMode;
        this.sectionTimestamps = sectionTimestamps;
        this.tripEnded = tripEnded;
        this.onDemandTripState = onDemandTripState;
        this.isInTripsTab = isInTripsTab;
    }

    /**
     * accessMode and onDemandTripState are compared by reference, not with equals().
     * sectionTimestamps is compared with Intrinsics.areEqual, so a null list is allowed.
     */
    public final boolean equals(Object other) {
        // Identity short-circuits the field walk; any non-Trip, null included, is unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Trip)) {
            return false;
        }
        Trip trip = (Trip) other;
        // Fields are compared in declaration order and evaluation stops at the first mismatch; the
        // strings and mostRelevantRtTypes go through Intrinsics.areEqual, which treats two nulls
        // as equal, while the booleans use ==.
        return Intrinsics.areEqual(this.localizedDescription, trip.localizedDescription) && Intrinsics.areEqual(this.origin, trip.origin) && Intrinsics.areEqual(this.destination, trip.destination) && Intrinsics.areEqual(this.dateDurationTemplate, trip.dateDurationTemplate) && Intrinsics.areEqual(this.departureDate, trip.departureDate) && Intrinsics.areEqual(this.departureDisplayTime, trip.departureDisplayTime) && Intrinsics.areEqual(this.arrivalDisplayTime, trip.arrivalDisplayTime) && Intrinsics.areEqual(this.mostRelevantRtTypes, trip.mostRelevantRtTypes) && Intrinsics.areEqual(this.walkBeforeDisplayDuration, trip.walkBeforeDisplayDuration) && Intrinsics.areEqual(this.walkAfterDisplayDuration, trip.walkAfterDisplayDuration) && this.accessMode == trip.accessMode && Intrinsics.areEqual(this.sectionTimestamps, trip.sectionTimestamps) && this.tripEnded == trip.tripEnded && this.onDemandTripState == trip.onDemandTripState && this.isInTripsTab == trip.isInTripsTab;
    }

    /**
     * Kept consistent with equals: every field compared there feeds the hash.
     */
    public final int hashCode() {
        // Each field is added to the running value, which is then multiplied by 31, with a null
        // field adding 0. For example localizedDescription "a" (hash 97) gives 97 * 31 = 3007
        // before origin is added.
        String str = this.localizedDescription;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.origin;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.destination;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.dateDurationTemplate;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.departureDate;
        int iHashCode5 = (iHashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.departureDisplayTime;
        int iHashCode6 = (iHashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.arrivalDisplayTime;
        // mostRelevantRtTypes is folded in through Utils.combineListHash with the running value
        // and multiplier 31 instead of inline.
        int iCombineListHash = Utils.combineListHash((iHashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31, 31, this.mostRelevantRtTypes);
        String str8 = this.walkBeforeDisplayDuration;
        int iHashCode7 = (iCombineListHash + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.walkAfterDisplayDuration;
        int iHashCode8 = (iHashCode7 + (str9 == null ? 0 : str9.hashCode())) * 31;
        AccessMode accessMode = this.accessMode;
        // sectionTimestamps and then tripEnded are folded in through the list and boolean helpers,
        // keeping declaration order.
        int iCombineBoolHash = Utils.combineBoolHash(Utils.combineListHash((iHashCode8 + (accessMode != null ? accessMode.hashCode() : 0)) * 31, 31, this.sectionTimestamps), 31, this.tripEnded);
        // No null check here, because the constructor already rejects a null onDemandTripState.
        int iHashCode9 = (this.onDemandTripState.hashCode() + iCombineBoolHash) * 31;
        // The last field is added without a further multiplication by 31.
        return Boolean.hashCode(this.isInTripsTab) + iHashCode9;
    }

    /**
     * Builds data-class style text, Trip(localizedDescription=..., origin=..., ...,
     * isInTripsTab=...), printing each field through its own toString or as null.
     */
    public final String toString() {
        String str = this.localizedDescription;
        String str2 = this.origin;
        String str3 = this.destination;
        String str4 = this.dateDurationTemplate;
        String str5 = this.departureDate;
        String str6 = this.departureDisplayTime;
        String str7 = this.arrivalDisplayTime;
        List list = this.mostRelevantRtTypes;
        String str8 = this.walkBeforeDisplayDuration;
        String str9 = this.walkAfterDisplayDuration;
        AccessMode accessMode = this.accessMode;
        List list2 = this.sectionTimestamps;
        boolean z = this.tripEnded;
        OnDemandMode onDemandMode = this.onDemandTripState;
        boolean z2 = this.isInTripsTab;
        // Each helper call appends a value, a label, a value and the next label, so the label
        // passed last introduces the field handled by the following call.
        StringBuilder sbBuildFive = Utils.buildFive("Trip(localizedDescription=", str, ", origin=", str2, ", destination=");
        StringUtils.appendFields(sbBuildFive, str3, ", dateDurationTemplate=", str4, ", departureDate=");
        StringUtils.appendFields(sbBuildFive, str5, ", departureDisplayTime=", str6, ", arrivalDisplayTime=");
        PrimitiveHelpers.appendStringsAndList(sbBuildFive, str7, ", mostRelevantRtTypes=", list, ", walkBeforeDisplayDuration=");
        StringUtils.appendFields(sbBuildFive, str8, ", walkAfterDisplayDuration=", str9, ", accessMode=");
        // From accessMode on, fields are appended one by one after their labels.
        sbBuildFive.append(accessMode);
        sbBuildFive.append(", sectionTimestamps=");
        sbBuildFive.append(list2);
        sbBuildFive.append(", tripEnded=");
        sbBuildFive.append(z);
        sbBuildFive.append(", onDemandTripState=");
        sbBuildFive.append(onDemandMode);
        sbBuildFive.append(", isInTripsTab=");
        // isInTripsTab is appended just before the closing parenthesis.
        return StringUtils.appendLast(sbBuildFive, z2, ")");
    }
}
