/*
 * Defers a notification hand-off: run() passes the stored controller and notification to a static
 * ForegroundServiceController method chosen by mode.
 */
package com.cyletec;

import android.app.Notification;

/**
 * Passes a notification to the foreground service controller; the mode selects which of its two
 * notification methods is called.
 */
public final class NotificationRunnable2 implements Runnable2 {

  public final com.cyletec.internal.ForegroundServiceController target;
  public final Notification notification;
  public final int mode;

  public NotificationRunnable2(
      com.cyletec.internal.ForegroundServiceController target, Notification notification, int mode) {
    this.mode = mode;
    this.target = target;
    this.notification = notification;
  }

  @Override
  public final void run() {
    final int mode = this.mode;
    Notification notification = this.notification;
    com.cyletec.internal.ForegroundServiceController target = this.target;
    // The choice is made each time run() is called. Only mode 0 calls setCurrentNotification; any
    // other value, such as 1 or -1, calls showNotification.
    switch (mode) {
      case 0:
        com.cyletec.internal.ForegroundServiceController.setCurrentNotification(target, notification);
        break;
      default:
        com.cyletec.internal.ForegroundServiceController.showNotification(target, notification);
        break;
    }
  }
}
