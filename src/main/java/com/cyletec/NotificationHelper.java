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
    public static SideChannelHandler sideChannelHandler;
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

    public final NotificationChannelGroup findNotificationChannelGroup(String str) {
        NotificationManager notificationManager = this.notificationManager;
        // On API 28 and above, the group is looked up directly. Earlier versions scan all groups
        // by id and return null when none matches.
        if (Build.VERSION.SDK_INT >= 28) {
            return Api28Helper.getNotificationChannelGroup(notificationManager, str);
        }
        for (NotificationChannelGroup notificationChannelGroup : notificationManager.getNotificationChannelGroups()) {
            if (notificationChannelGroup.getId().equals(str)) {
                return notificationChannelGroup;
            }
        }
        return null;
    }

    public final void notifyWithSideChannel(Notification notification, int i) {
        BaseBundle baseBundle = notification.extras;
        // Only a notification whose extras set "android.support.useSideChannel" true goes to the
        // side channel. Any notification already posted with this id and a null tag is then
        // cancelled.
        if (baseBundle != null && baseBundle.getBoolean("android.support.useSideChannel")) {
            NotifyTask notifyTask = new NotifyTask(this.context.getPackageName(), i, notification);
            synchronized(sideChannelLock) {
                // The handler is created lazily under sideChannelLock with the application
                // context, so all instances share one.
                if (sideChannelHandler == null) {
                    sideChannelHandler = new SideChannelHandler(this.context.getApplicationContext());
                }
                sideChannelHandler.handler.obtainMessage(0, notifyTask).sendToTarget();
            }
            this.notificationManager.cancel(null, i);
            return;
        }
        this.notificationManager.notify(null, i, notification);
    }
}
