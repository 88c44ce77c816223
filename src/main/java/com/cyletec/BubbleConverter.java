/*
 * Converts between the platform's Notification.BubbleMetadata and the app's BubbleData in both
 * directions, packing the auto-expand and suppress-notification booleans into a flags int and
 * unpacking them again. Missing input or a missing pending intent gives null either way, and a
 * height given as a resource id wins over a pixel height.
 */
package com.cyletec;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public abstract class BubbleConverter {
    public static BubbleData fromNotificationMetadata(Notification.BubbleMetadata bubbleMetadata) {
        int i;
        // No bubble can be built without a pending intent, so null metadata and metadata without
        // an intent both map to null.
        if (bubbleMetadata == null || bubbleMetadata.getIntent() == null) {
            return null;
        }
        PendingIntent intent = bubbleMetadata.getIntent();
        Icon icon = bubbleMetadata.getIcon();
        PorterDuff.Mode mode = IconCompat.k;
        IconCompat iconCompatIconToCompat = ResourceUtils.iconToCompat(icon);
        if (intent == null) {
            ErrorReporter2.reportError("Bubble requires non-null pending intent");
            return null;
        }
        boolean zAutoExpandBubble = bubbleMetadata.getAutoExpandBubble();
        int i2 = zAutoExpandBubble ? 1 : 0;
        PendingIntent deleteIntent = bubbleMetadata.getDeleteIntent();
        // flag bit 1: auto-expand bubble, bit 2: suppress notification
        int i3 = bubbleMetadata.isNotificationSuppressed() ? i2 | 2 : i2 & (-3);
        int desiredHeight = bubbleMetadata.getDesiredHeight();
        int i4 = 0;
        // At most one of the two height fields ends up non-zero: a pixel height, clamped to at
        // least 0, is kept only until a resource id is found. For example height 300 with a
        // non-zero resource id leaves desiredHeight 0 and desiredHeightResId set.
        if (desiredHeight != 0) {
            i4 = Math.max(bubbleMetadata.getDesiredHeight(), 0);
            i = 0;
        } else {
            i = 0;
        }
        if (bubbleMetadata.getDesiredHeightResId() != 0) {
            i = bubbleMetadata.getDesiredHeightResId();
            i4 = 0;
        }
        BubbleData bubbleData = new BubbleData();
        bubbleData.intent = intent;
        bubbleData.icon = iconCompatIconToCompat;
        bubbleData.desiredHeight = i4;
        bubbleData.desiredHeightResId = i;
        bubbleData.deleteIntent = deleteIntent;
        bubbleData.shortcutId = null;
        bubbleData.flags = i3;
        return bubbleData;
    }

    public static Notification.BubbleMetadata toNotificationMetadata(BubbleData bubbleData) {
        if (bubbleData == null) {
            return null;
        }
        if (bubbleData.intent == null) {
            return null;
        }
        // The flags int is decoded bit by bit, bit 1 into auto-expand and bit 2 into
        // suppress-notification, so flags 3 turns both on.
        Notification.BubbleMetadata.Builder suppressNotification = new Notification.BubbleMetadata.Builder().setIcon(bubbleData.icon.h(null)).setIntent(bubbleData.intent).setDeleteIntent(bubbleData.deleteIntent).setAutoExpandBubble((bubbleData.flags & 1) != 0).setSuppressNotification((bubbleData.flags & 2) != 0);
        int i = bubbleData.desiredHeight;
        // Zero means unset, so the builder only receives whichever height was recorded.
        if (i != 0) {
            suppressNotification.setDesiredHeight(i);
        }
        int i2 = bubbleData.desiredHeightResId;
        if (i2 != 0) {
            suppressNotification.setDesiredHeightResId(i2);
        }
        return suppressNotification.build();
    }
}
