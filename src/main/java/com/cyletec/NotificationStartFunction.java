package com.cyletec;

import android.app.Notification;
import android.content.Context;

import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (NotificationBridge.createWhenContextReady: new
 * NotificationStartFunction(notification, 0), flat-mapped over the application context): starts the
 * service with the notification once the context is there.
 */
public final class NotificationStartFunction implements Function {

    public final Notification notification;
    public final int kind;

    public NotificationStartFunction(Notification notification, int kind) {
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object context) {
        return NotificationBridge.accessStartServiceAsync(notification, (Context) context);
    }
}
