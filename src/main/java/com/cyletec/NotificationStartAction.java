package com.cyletec;

import android.app.Notification;
import android.content.Context;

import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in written from its caller (NotificationBridge.startServiceAsync: Completable.fromAction(new
 * NotificationStartAction(context, notification, 0))): starts the vibe service with the notification.
 */
public final class NotificationStartAction implements Action {

    public final Context context;
    public final Notification notification;
    public final int kind;

    public NotificationStartAction(Context context, Notification notification, int kind) {
        this.context = context;
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NotificationBridge.accessStartVibeService(notification, context);
    }
}
