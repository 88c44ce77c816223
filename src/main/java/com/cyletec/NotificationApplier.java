/*
 * Applies a stored notification to the Context passed to apply, handing both to one of two
 * notification helpers chosen by kind.
 */
package com.cyletec;

import android.app.Notification;
import android.content.Context;

public final class NotificationApplier implements ValueTransform {
    public final int kind;

    public final Notification notification;

    public NotificationApplier(Notification notification, int kind) {
        this.kind = kind;
        this.notification = notification;
    }

    @Override
    public final Object apply(Object x) {
        // kind 0 calls NotificationBridge.showNotificationDeferred and any other kind
        // NotificationDelegate.showNotificationNow; a non-Context argument makes the cast throw.
        switch (kind) {
            case 0:
                {
                    return NotificationBridge
                            .showNotificationDeferred(notification, (Context) x);
                }
        }
        return NotificationDelegate
                .showNotificationNow(notification, (Context) x);
    }
}
