/*
 * Static helper that reports whether a notification action needs the device to be unlocked before
 * it runs.
 */
package com.cyletec;

import android.app.Notification;

public abstract class NotificationActions {

    public static boolean requiresAuthentication(Notification.Action action) {
        return action.isAuthenticationRequired();
    }
}
