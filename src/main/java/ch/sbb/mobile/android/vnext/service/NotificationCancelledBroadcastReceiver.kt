/*
 * Reacts to the notification-cancelled broadcast by asking the notification channel manager to
 * clean up stale channels. A null intent or any other action is ignored.
 */
package ch.sbb.mobile.android.vnext.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyletec.NotificationChannelManager2 as NotificationChannelManager

/**
 * Reacts to the notification-cancelled broadcast.
 */
class NotificationCancelledBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action != "ch.sbb.mobile.android.vnext.service.ACTION_NOTIFICATION_CANCELLED") return
        val notificationChannelManager = NotificationChannelManager(context)
        notificationChannelManager.cleanUpStaleChannels()
    }

}
