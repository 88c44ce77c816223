/*
 * Passes the stored notification and context on when run: kind 0 goes to
 * NotificationBridge.showNotification, and any other kind goes to NotificationDispatcher.dispatch.
 */
package com.cyletec;

import android.app.Notification;
import android.content.Context;

public final class NotificationRunnable implements Runnable2 {
public final int kind;
public final Context context;
public final Notification notification;

public NotificationRunnable(Context context, Notification notification, int i) {
this.kind = i;
this.context = context;
this.notification = notification;
}

@Override
public final void run() {
switch (kind) {
case 0:
Context context = this.context;
Notification notification = this.notification;
NotificationBridge.showNotification(notification, context);
break;
// Every kind other than 0 lands here, so the int given at construction fixes the path for the
// object's whole life.
default:
Context context2 = this.context;
Notification notification2 = this.notification;
NotificationDispatcher.dispatch(notification2, context2);
break;
}
}
}
