/*
 * Deprecated functional interface whose default createNotification simply returns
 * buildNotification, so an implementer only has to supply that one method.
 */
package com.cyletec;

import android.app.Notification;

@Deprecated(forRemoval = true)
@FunctionalInterface
public interface NotificationProvider extends NotificationSupplier {
    @Deprecated(forRemoval = true)
    Notification buildNotification();

    @Override
    default Notification createNotification() {
        return buildNotification();
    }
}
