/*
 * Immutable data for a trip-detail header. It holds departure and destination names, a duration
 * text, preformatted display times and date, planned and actual date-times, section timestamps,
 * real-time info, accessibility data and time prefixes. equals, hashCode and toString each cover
 * all fifteen fields in constructor order, so headers built from equal values compare equal and
 * hash alike. Several fields are dereferenced without a null check, which decides which ones must
 * never be null.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.HeaderAccessibilityDto;

import java.time.LocalDateTime;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TripDetailHeaderData {
    /**
     * May be null; equals compares the actual date-times null-safely.
     */
    public final LocalDateTime actualDepartureDateTime;
    public final LocalDateTime actualDestinationDateTime;
    public final String departure;
    public final LocalDateTime departureDateTime;
    public final String departureDisplayDate;
    public final String departureDisplayTime;
    public final String departureTimePrefix;
    public final String destination;
    public final LocalDateTime destinationDateTime;
    public final String destinationDisplayTime;
    public final String destinationTimePrefix;
    public final String duration;
    public final HeaderAccessibilityDto headerAccessibility;
    public final TripRealTimeInfo realtimeInfo;
    /**
     * Raw ArrayList compared with ArrayList.equals, so order and every element count. It must be
     * non-null for equals and hashCode.
     */
    public final ArrayList sectionTimestamps;

    /**
     * Stores every argument as given, with no copying or checks. The caller's list stays shared,
     * so changing it later changes this header's equality and hash.
     */
    public TripDetailHeaderData(String departure, String destination, String duration, String departureDisplayTime, String destinationDisplayTime, String departureDisplayDate, LocalDateTime departureDateTime, LocalDateTime destinationDateTime, LocalDateTime actualDepartureDateTime, LocalDateTime actualDestinationDateTime, ArrayList sectionTimestamps, TripRealTimeInfo realtimeInfo, HeaderAccessibilityDto headerAccessibility, String departureTimePrefix, String destinationTimePrefix) {
        this.departure = departure;
        this.destination = destination;
        this.duration = duration;
        this.departureDisplayTime = departureDisplayTime;
        this.destinationDisplayTime = destinationDisplayTime;
        this.departureDisplayDate = departureDisplayDate;
        this.departureDateTime = departureDateTime;
        this.destinationDateTime = destinationDateTime;
        this.actualDepartureDateTime = actualDepartureDateTime;
        this.actualDestinationDateTime = actualDestinationDateTime;
        this.sectionTimestamps = sectionTimestamps;
        this.realtimeInfo = realtimeInfo;
        this.headerAccessibility = headerAccessibility;
        this.departureTimePrefix = departureTimePrefix;
        this.destinationTimePrefix = destinationTimePrefix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TripDetailHeaderData) {
                TripDetailHeaderData tripDetailHeaderData = (TripDetailHeaderData) obj;
                // Intrinsics.areEqual is null-safe, but sectionTimestamps and realtimeInfo call
                // equals directly. A null in either field of this object therefore throws
                // NullPointerException.
                if (Intrinsics.areEqual(this.departure, tripDetailHeaderData.departure) && Intrinsics.areEqual(this.destination, tripDetailHeaderData.destination) && Intrinsics.areEqual(this.duration, tripDetailHeaderData.duration) && Intrinsics.areEqual(this.departureDisplayTime, tripDetailHeaderData.departureDisplayTime) && Intrinsics.areEqual(this.destinationDisplayTime, tripDetailHeaderData.destinationDisplayTime) && Intrinsics.areEqual(this.departureDisplayDate, tripDetailHeaderData.departureDisplayDate) && Intrinsics.areEqual(this.departureDateTime, tripDetailHeaderData.departureDateTime) && Intrinsics.areEqual(this.destinationDateTime, tripDetailHeaderData.destinationDateTime) && Intrinsics.areEqual(this.actualDepartureDateTime, tripDetailHeaderData.actualDepartureDateTime) && Intrinsics.areEqual(this.actualDestinationDateTime, tripDetailHeaderData.actualDestinationDateTime) && this.sectionTimestamps.equals(tripDetailHeaderData.sectionTimestamps) && this.realtimeInfo.equals(tripDetailHeaderData.realtimeInfo) && Intrinsics.areEqual(this.headerAccessibility, tripDetailHeaderData.headerAccessibility) && Intrinsics.areEqual(this.departureTimePrefix, tripDetailHeaderData.departureTimePrefix) && Intrinsics.areEqual(this.destinationTimePrefix, tripDetailHeaderData.destinationTimePrefix)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: each step adds a field's hash to the running total
        // and multiplies by 31, and the last field is added without a multiply. departure is
        // dereferenced directly, so it must not be null.
        int result = Utils.combineStringHash(this.departure.hashCode() * 31, 31, this.destination);
        String duration = this.duration;
        // 961 = 31 * 31: two constant fields of the header contribute nothing.
        result = Utils.combineStringHash(Utils.combineStringHash(HashUtils.combineIntHash(0, (result + (duration == null ? 0 : duration.hashCode())) * 961, 31), 31, this.departureDisplayTime), 31, this.destinationDisplayTime);
        String departureDisplayDate = this.departureDisplayDate;
        // A null field adds 0; for example, a null departureDisplayDate turns a running total of
        // 100 into 3100.
        result = (result + (departureDisplayDate == null ? 0 : departureDisplayDate.hashCode())) * 31;
        LocalDateTime departureDateTime = this.departureDateTime;
        result = (result + (departureDateTime == null ? 0 : departureDateTime.hashCode())) * 31;
        LocalDateTime destinationDateTime = this.destinationDateTime;
        result = (result + (destinationDateTime == null ? 0 : destinationDateTime.hashCode())) * 31;
        result = HashUtils.combineObjectHash(this.actualDepartureDateTime, result, 31);
        result = HashUtils.combineObjectHash(this.actualDestinationDateTime, result, 31);
        // These three are dereferenced directly, so hashing needs sectionTimestamps, realtimeInfo
        // and headerAccessibility to be non-null.
        result = (this.sectionTimestamps.hashCode() + result) * 31;
        result = (this.realtimeInfo.hashCode() + result) * 31;
        result = (this.headerAccessibility.hashCode() + result) * 31;
        String departureTimePrefix = this.departureTimePrefix;
        result = (result + (departureTimePrefix == null ? 0 : departureTimePrefix.hashCode())) * 31;
        String destinationTimePrefix = this.destinationTimePrefix;
        // The last field is added without a multiply, ending the chain.
        return result + (destinationTimePrefix != null ? destinationTimePrefix.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds the text in one StringBuilder, adding labels and values in field order. Values
        // passed to append print null as the text null.
        StringBuilder sbBuildFive = Utils.buildFive("TripDetailHeaderData(departure=", this.departure, ", destination=", this.destination, ", duration=");
        // The durationAccessibility and transfers labels are fixed text with no backing field, so
        // they always show empty and 0.
        BuilderUtils.appendFour(sbBuildFive, this.duration, ", durationAccessibility=, transfers=0, departureDisplayTime=", this.departureDisplayTime, ", destinationDisplayTime=");
        BuilderUtils.appendFour(sbBuildFive, this.destinationDisplayTime, ", departureDisplayDate=", this.departureDisplayDate, ", departureDateTime=");
        sbBuildFive.append(this.departureDateTime);
        sbBuildFive.append(", destinationDateTime=");
        sbBuildFive.append(this.destinationDateTime);
        sbBuildFive.append(", actualDepartureDateTime=");
        sbBuildFive.append(this.actualDepartureDateTime);
        sbBuildFive.append(", actualDestinationDateTime=");
        sbBuildFive.append(this.actualDestinationDateTime);
        sbBuildFive.append(", sectionTimestamps=");
        sbBuildFive.append(this.sectionTimestamps);
        sbBuildFive.append(", realtimeInfo=");
        sbBuildFive.append(this.realtimeInfo);
        sbBuildFive.append(", headerAccessibility=");
        sbBuildFive.append(this.headerAccessibility);
        sbBuildFive.append(", departureTimePrefix=");
        sbBuildFive.append(this.departureTimePrefix);
        sbBuildFive.append(", destinationTimePrefix=");
        return BuilderUtils.appendAndFinish(sbBuildFive, this.destinationTimePrefix, ")");
    }
}
