package com.cyletec;

import android.app.Notification;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its caller (NotificationBridge.postNotification: Completable.defer(new
 * NotificationStartCall(notification, 0))): the start chain built on subscription.
 */
public final class NotificationStartCall implements Supplier {

    public final Notification notification;
    public final int kind;

    public NotificationStartCall(Notification notification, int kind) {
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return NotificationBridge.accessCreateWhenContextReady(notification);
    }
}
