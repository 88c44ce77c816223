/*
 * Immutable value holding one station's display data: name, formatted and parsed times, track, two
 * occupancy values, realtime and position details, text rows and accessibility fields. equals,
 * hashCode and toString cover every field. toString and hashCode also account for a track label
 * and accessibility descriptions that are fixed at null rather than stored.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Occupancy;

import java.time.LocalDateTime;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StationModel {
    public final String stationName;
    public final String departureTime;
    public final String arrivalTime;
    public final LocalDateTime departureDateTime;
    public final LocalDateTime arrivalDateTime;
    public final String track;
    public final Occupancy occupancyFirst;
    public final Occupancy occupancySecond;
    public final StationRealtime realtime;
    public final StationPosition stationPosition;
    /**
     * Raw List with no element type; hashCode requires it to be non-null.
     */
    public final List textDetails;
    public final String accessibilityText;
    public final LocationSettings accessibilityInfo;
    public final String departureTimePrefix;
    public final String arrivalTimePrefix;

    /**
     * Every argument is stored as given, with no copying or validation; the position argument
     * becomes stationPosition.
     */
    public StationModel(final String stationName,
            final String departureTime,
            final String arrivalTime,
            final LocalDateTime departureDateTime,
            final LocalDateTime arrivalDateTime,
            final String track,
            final Occupancy occupancyFirst,
            final Occupancy occupancySecond,
            final StationRealtime realtime,
            final StationPosition position,
            final List textDetails,
            final String accessibilityText,
            final LocationSettings accessibilityInfo,
            final String departureTimePrefix,
            final String arrivalTimePrefix) {
        this.stationName = stationName;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.departureDateTime = departureDateTime;
        this.arrivalDateTime = arrivalDateTime;
        this.track = track;
        this.occupancyFirst = occupancyFirst;
        this.occupancySecond = occupancySecond;
        this.realtime = realtime;
        this.stationPosition = position;
        this.textDetails = textDetails;
        this.accessibilityText = accessibilityText;
        this.accessibilityInfo = accessibilityInfo;
        this.departureTimePrefix = departureTimePrefix;
        this.arrivalTimePrefix = arrivalTimePrefix;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof StationModel)) {
            return false;
        }

        final StationModel other = (StationModel) o;

        // String, time, list and accessibility fields use null-safe comparison. The occupancies
        // and stationPosition compare by identity, and realtime uses its own equals, so realtime
        // must be non-null on this object.
        return Intrinsics.areEqual(this.stationName, other.stationName)
                && Intrinsics.areEqual(this.departureTime, other.departureTime)
                && Intrinsics.areEqual(this.arrivalTime, other.arrivalTime)
                && Intrinsics.areEqual(this.departureDateTime, other.departureDateTime)
                && Intrinsics.areEqual(this.arrivalDateTime, other.arrivalDateTime)
                && Intrinsics.areEqual(this.track, other.track)
                && this.occupancyFirst == other.occupancyFirst
                && this.occupancySecond == other.occupancySecond
                && this.realtime.equals(other.realtime)
                && this.stationPosition == other.stationPosition
                && Intrinsics.areEqual(this.textDetails, other.textDetails)
                && Intrinsics.areEqual(this.accessibilityText, other.accessibilityText)
                && Intrinsics.areEqual(this.accessibilityInfo, other.accessibilityInfo)
                && Intrinsics.areEqual(this.departureTimePrefix, other.departureTimePrefix)
                && Intrinsics.areEqual(this.arrivalTimePrefix, other.arrivalTimePrefix);
    }

    @Override
    public final int hashCode() {
        // stationName, occupancyFirst, occupancySecond, realtime, stationPosition and textDetails
        // are hashed without a null check, so a null in any of them throws NullPointerException
        // here. The other fields add 0 when null.
        int result = this.stationName.hashCode();
        // Each step multiplies by 31 and adds the next field's hash, letting int overflow wrap;
        // for example, a stationName hash of 2 with a null departureTime gives 62.
        result = 31 * result + (this.departureTime == null ? 0 : this.departureTime.hashCode());
        result = 31 * result + (this.arrivalTime == null ? 0 : this.arrivalTime.hashCode());
        result = 31 * result + (this.departureDateTime == null ? 0 : this.departureDateTime.hashCode());
        result = 31 * result + (this.arrivalDateTime == null ? 0 : this.arrivalDateTime.hashCode());
        result = 31 * result + (this.track == null ? 0 : this.track.hashCode());
        // The track label is always null.
        result = 31 * result;
        // Hashing the occupancies by hashCode stays consistent with the identity comparison in
        // equals, since identical objects share a hash.
        result = 31 * result + this.occupancyFirst.hashCode();
        result = 31 * result + this.occupancySecond.hashCode();
        result = 31 * result + this.realtime.hashCode();
        result = 31 * result + this.stationPosition.hashCode();
        result = 31 * result + this.textDetails.hashCode();
        // The accessibility descriptions are always null.
        result = 31 * result;
        result = 31 * result + (this.accessibilityText == null ? 0 : this.accessibilityText.hashCode());
        result = 31 * result + (this.accessibilityInfo == null ? 0 : this.accessibilityInfo.hashCode());
        result = 31 * result + (this.departureTimePrefix == null ? 0 : this.departureTimePrefix.hashCode());
        result = 31 * result + (this.arrivalTimePrefix == null ? 0 : this.arrivalTimePrefix.hashCode());
        // Equal objects give equal hashes because every field hashed here is one that equals
        // compares.
        return result;
    }

    @Override
    public final String toString() {
        // The two placeholder entries are literal text, not fields. They appear between track and
        // occupancyFirst and between textDetails and accessibilityText.
        return "StationModel(stationName="
                + this.stationName + ", departureTime=" + this.departureTime
                + ", arrivalTime=" + this.arrivalTime
                + ", departureDateTime=" + this.departureDateTime
                + ", arrivalDateTime=" + this.arrivalDateTime + ", track="
                + this.track
                + ", trackLabel=null, occupancyFirst="
                + this.occupancyFirst
                + ", occupancySecond=" + this.occupancySecond
                + ", realtime=" + this.realtime
                + ", stationPosition=" + this.stationPosition
                + ", textDetails="
                + this.textDetails + ", accessibilityDescriptions=null"
                + ", accessibilityText=" + this.accessibilityText + ", accessibilityInfo="
                + this.accessibilityInfo
                + ", departureTimePrefix=" + this.departureTimePrefix
                + ", arrivalTimePrefix=" + this.arrivalTimePrefix + ")";
    }
}
