package com.cyletec

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import ch.sbb.mobile.android.vnext.main.MainActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Written from its caller (FirebasePushService, the travel-buddy push): finds the saved trip of a
 * push subscription (the SavedTrips table, subscription_id, not deleted) and shows the push as a
 * trips-and-tickets notification that opens the journey companion of that trip in MainActivity
 * (its b2c_COMPANION action reads the app id and the leg identifier). One instance per process,
 * built from the application context.
 */
class TravelBuddyRepository(context: Context) {

    private val context: Context = context.applicationContext

    private val savedTrips = TicketRepository(this.context, "SavedTrips")

    /**
     * Returns the reason the push is not shown, or null when it was shown. Throws
     * IllegalStateException when no saved trip belongs to the subscription (the caller turns that
     * into the cancel reason).
     */
    suspend fun showTripNotification(
        title: String?,
        channels: NotificationChannelManager2,
        body: String?,
        rokasLegIdentifier: String?,
        subscriptionId: String?,
    ): String? {
        val appId = withContext(Dispatchers.IO) {
            savedTrips.query(arrayOf("app_id"), "subscription_id = ? AND deleted = 0", arrayOf(subscriptionId.orEmpty()), null).use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            }
        } ?: throw IllegalStateException("No trip found for Subscription Id: $subscriptionId")
        if (title.isNullOrEmpty()) {
            return "null or empty title"
        }
        if (!context.hasNotificationPermission()) {
            return "notification permission not granted"
        }
        val notification = channels.createChannelNotification(title, body.orEmpty(), NotificationChannelType.TRIPS_AND_TICKETS)
        val intent = Intent(context, MainActivity::class.java).apply {
            action = "ch.sbb.mobile.android.b2c_COMPANION"
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("ch.sbb.mobile.android.b2c_APP_ID", appId)
            rokasLegIdentifier?.let { putExtra("ch.sbb.mobile.android.b2c_ROKAS_LEG_IDENTIFIER", it) }
        }
        val intentId = UUID.randomUUID().hashCode()
        val pendingIntent = PendingIntent.getActivity(
            context,
            intentId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        notification.setContentIntent(pendingIntent)
        NotificationHelper(context).notifyWithSideChannel(notification.build(), intentId)
        return null
    }

    companion object : ServiceKey<TravelBuddyRepository>({ context: Any? -> TravelBuddyRepository(context as Context) })
}
