/*
 * Static helpers that forward to Android's Notification.ProgressStyle so callers can set progress,
 * indeterminate and styled flags and start, end and tracker icons, and add points and segments
 * built from simple value holders.
 */
package com.cyletec;

import android.app.Notification;
import android.graphics.drawable.Icon;

import java.util.List;

public abstract class ProgressStyleHelper {

    public static void setProgress(Notification.ProgressStyle progressStyle, int progress) {
        progressStyle.setProgress(progress);
    }

    public static void setEndIcon(Notification.ProgressStyle progressStyle, Icon icon) {
        progressStyle.setProgressEndIcon(icon);
    }

    public static void setIndeterminate(Notification.ProgressStyle progressStyle, boolean indeterminate) {
        progressStyle.setProgressIndeterminate(indeterminate);
    }

    /**
     * Each spec becomes one Point at its position with its color and id, added in list order;
     * existing points are left in place.
     */
    public static void addPoints(Notification.ProgressStyle progressStyle, List<ProgressPointSpec> points) {
        for (ProgressPointSpec point : points) {
            progressStyle.addProgressPoint(new Notification.ProgressStyle.Point(point.position).setColor(point.color).setId(point.id));
        }
    }

    /**
     * IntTriple maps first to the segment length, third to its color and second to its id, so the
     * field order differs from the order of the setter calls.
     */
    public static void addSegments(Notification.ProgressStyle progressStyle, List<IntTriple> segments) {
        for (IntTriple segment : segments) {
            progressStyle.addProgressSegment(new Notification.ProgressStyle.Segment(segment.first).setColor(segment.third).setId(segment.second));
        }
    }

    public static void setStartIcon(Notification.ProgressStyle progressStyle, Icon icon) {
        progressStyle.setProgressStartIcon(icon);
    }

    public static void setTrackerIcon(Notification.ProgressStyle progressStyle, Icon icon) {
        progressStyle.setProgressTrackerIcon(icon);
    }

    public static void setStyledByProgress(Notification.ProgressStyle progressStyle, boolean styled) {
        progressStyle.setStyledByProgress(styled);
    }
}
