package com.cyletec;

import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;

import java.util.HashSet;

public final class NotificationHelper {
    public static final Object listenerLock = new Object();
    public static final Object sideChannelLock = new Object();
    public static HashSet<String> enabledPackages = new HashSet<>();
    public static String tag;
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.context = context;
        // "notification" is the NotificationManager system service name.
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
    }

    /**
     * The channel group with this id, or null. This class is androidx's NotificationManagerCompat
     * under another name: both jobs go to the served class, which does the same API-level and
     * side-channel handling.
     */
    public final NotificationChannelGroup findNotificationChannelGroup(String str) {
        return androidx.core.app.NotificationManagerCompat.from(this.context).getNotificationChannelGroup(str);
    }

    /** Posts the notification under id i (through the side channel when its extras ask for it). */
    public final void notifyWithSideChannel(Notification notification, int i) {
        androidx.core.app.NotificationManagerCompat.from(this.context).notify(i, notification);
    }
}
