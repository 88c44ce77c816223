package com.cyletec;

import android.app.Notification;

/**
 * Supplies a notification.
 */
@FunctionalInterface
public interface NotificationSupplier {
    /**
     * Creates and returns a notification.
     *
     * @return the created notification
     */
    Notification createNotification();
}
