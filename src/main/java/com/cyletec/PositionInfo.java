/*
 * Holds a playback position: the media item and period it belongs to, the position and content
 * position in milliseconds, and ad group and ad indices. All fields are final and set once by the
 * constructor, which rejects negative item or period indices. equals, hashCode and toString all
 * derive from these fields.
 */
package com.cyletec;

import java.util.Objects;

public final class PositionInfo {

    public final Object windowUid;
    public final int mediaItemIndex;
    public final erc mediaItem;
    public final Object periodUid;
    public final int periodIndex;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PositionInfo(
            Object windowUid,
            int mediaItemIndex,
            erc mediaItem,
            Object periodUid,
            int periodIndex,
            long positionMs,
            long contentPositionMs,
            int adGroupIndex,
            int adIndexInAdGroup) {
        // Only the two indices are checked; positions and ad indices are stored as given. toString
        // treats an adGroupIndex of -1 as no ad.
        Checks.checkArgument(mediaItemIndex >= 0);
        Checks.checkArgument(periodIndex >= 0);
        this.windowUid = windowUid;
        this.mediaItemIndex = mediaItemIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        PositionInfo that = (PositionInfo) other;
        // Primitive fields are compared before the object fields. Objects.equals lets null uids or
        // a null media item match null.
        return mediaItemIndex == that.mediaItemIndex
                && periodIndex == that.periodIndex
                && positionMs == that.positionMs
                && contentPositionMs == that.contentPositionMs
                && adGroupIndex == that.adGroupIndex
                && adIndexInAdGroup == that.adIndexInAdGroup
                && Objects.equals(mediaItem, that.mediaItem)
                && Objects.equals(windowUid, that.windowUid)
                && Objects.equals(periodUid, that.periodUid);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal instances hash alike.
        return Objects.hash(
                windowUid,
                mediaItemIndex,
                mediaItem,
                periodUid,
                periodIndex,
                positionMs,
                contentPositionMs,
                adGroupIndex,
                adIndexInAdGroup);
    }

    @Override
    public String toString() {
        // Ad details print only when adGroupIndex is not -1. For example, item 0, period 1, pos
        // 5000 with no ad gives "mediaItem=0, period=1, pos=5000".
        return "mediaItem="
                + mediaItemIndex
                + ", period="
                + periodIndex
                + ", pos="
                + positionMs
                + (adGroupIndex != -1
                ? ", contentPos=" + contentPositionMs + ", adGroup=" + adGroupIndex + ", ad=" + adIndexInAdGroup
                : "");
    }

    static {
        String description = BuildInfo.DESCRIPTION;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
    }
}
