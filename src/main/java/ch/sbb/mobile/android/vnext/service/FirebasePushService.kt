/*
 * Handles incoming Firebase Cloud Messaging data pushes and token rotations. onMessageReceived
 * reads the push type and fields from the data map and takes one branch per type. A branch either
 * posts a notification that opens MainActivity with a type-specific action, or hands the push to
 * the travel-buddy repository. The outcome is kept as a cancel reason string, where null means
 * handled. When the push carries a messageId and a registration id is stored, that outcome is
 * acknowledged to the backend on an IO coroutine without blocking the callback. onNewToken clears
 * the remembered registered token and starts a new registration in the background.
 */
package ch.sbb.mobile.android.vnext.service

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import ch.sbb.mobile.android.vnext.common.dto.SilentlyLogRequestDto
import ch.sbb.mobile.android.vnext.main.MainActivity
import com.cyletec.ApiClient
import com.cyletec.AppScope as ApplicationScope
import com.cyletec.CommutingRouteRepository
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.cyletec.DateTimeUtils
import com.cyletec.DatePattern
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.cyletec.NotificationChannelManager2 as NotificationChannelManager
import com.cyletec.NotificationChannelType
import com.cyletec.NotificationHelper
import com.cyletec.PushPreferences
import com.cyletec.PushRegistrationManager
import com.cyletec.TravelBuddyRepository
import com.cyletec.isNotNullOrEmpty as hasContent
import com.cyletec.hasNotificationPermission
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDateTime
import java.util.UUID

/**
 * Keys read from RemoteMessage.data.
 */
private const val MESSAGE_ID = "messageId"
private const val PUSH_TYPE = "type"
private const val SUBSCRIPTION_ID = "subscriptionId"
private const val COMMUTING_ROUTE_ID = "commutingRouteId"
private const val COMMUTING_ROUTE_TRIP_ID = "commutingRouteTripId"
private const val IN_APP_MESSAGE = "inAppMessage"
private const val ROKAS_LEG_IDENTIFIER = "rokasLegIdentifier"
/**
 * Matched exactly, case included, against the type field of the push.
 */
private const val PUSH_TYPE_TRAVEL_BUDDY = "TravelBuddy"
private const val PUSH_TYPE_COMMUTING_ROUTE = "CommutingRoute"
private const val PUSH_TYPE_EASY_RIDE = "EasyRide"
private const val PUSH_TYPE_OPEN_LAST_JOURNEYS = "myRIDEOpenLastJourneys"

class FirebasePushService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val ctx = applicationContext
        val data = message.data

        val messageId = data[MESSAGE_ID]

        // dynamic push content
        val msgTitle = data["title"]
        val msgBody = data["body"]
        val pushType = data[PUSH_TYPE]
        message.notification

        val subscriptionId = data[SUBSCRIPTION_ID]
        val commutingRouteId = data[COMMUTING_ROUTE_ID]
        val commutingRouteTripId = data[COMMUTING_ROUTE_TRIP_ID]

        val inAppMessage = data[IN_APP_MESSAGE]

        val category = data["category"]

        val rokasLegIdentifier = data[ROKAS_LEG_IDENTIFIER]

        val notificationChannelManager = NotificationChannelManager(ctx)

        // Branches are tried in order, and each yields a cancel reason. Posting a notification
        // gives null, a travel-buddy push gives whatever the repository call returns, and any
        // other outcome gives a short text. An EasyRide push with an empty body falls through to
        // the body-only EasyRide check, while other pushes with missing fields reach the final
        // else.
        var cancelReason = when {
            pushType == PUSH_TYPE_TRAVEL_BUDDY && msgBody.hasContent() && subscriptionId.hasContent() -> {
                val travelBuddyRepository = TravelBuddyRepository.get(ctx)
                try {
                    // runBlocking holds this callback's thread until the repository call finishes.
                    // An exception becomes the cancel reason instead of escaping the service.
                    runBlocking(EmptyCoroutineContext) {
                        travelBuddyRepository.showTripNotification(msgTitle, notificationChannelManager, msgBody, rokasLegIdentifier, subscriptionId)
                    }
                } catch (e: Exception) {
                    "exception while querying trip for subscriptionId: $subscriptionId, exception: ${e.message}"
                }
            }
            pushType == PUSH_TYPE_COMMUTING_ROUTE && msgBody.hasContent() && commutingRouteId.hasContent() -> {
                // The commute is checked first, so a push for an inactive route is dropped even
                // when title and permission are fine.
                val isCommuteActive = runBlocking(EmptyCoroutineContext) {
                    CommutingRouteRepository.get(ctx).isCommuteActive(commutingRouteId)
                }
                when {
                    !isCommuteActive -> {
                        "isCommuteActive == false"
                    }
                    msgTitle.hasContent() -> {
                        when {
                            ctx.hasNotificationPermission() -> {
                                val notificationHelper = NotificationHelper(ctx)

                                val notification = notificationChannelManager.createChannelNotification(msgTitle!!, msgBody!!, NotificationChannelType.COMMUTE)
                                val intent = Intent(ctx, MainActivity::class.java).apply {
                                    action = "ch.sbb.mobile.android.b2c_COMMUTE_DETAIL"
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    // Route and trip ids are passed as extras, each added only
                                    // when present.
                                    commutingRouteId?.let { id -> putExtra("ch.sbb.mobile.android.b2c_COMMUTING_ROUTE_ID", id) }
                                    commutingRouteTripId?.let { id -> putExtra("ch.sbb.mobile.android.b2c_COMMUTING_ROUTE_TRIP_ID", id) }
                                }
                                // A random request code per notification keeps PendingIntents
                                // distinct, so FLAG_UPDATE_CURRENT does not overwrite the extras
                                // of an earlier notification's intent. The same number is then
                                // passed on with the built notification.
                                val intentID = UUID.randomUUID().hashCode()
                                val pendingIntent = PendingIntent.getActivity(
                                    ctx,
                                    intentID,
                                    intent,
                                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                notification.setContentIntent(pendingIntent)
                                notificationHelper.notifyWithSideChannel(notification.build(), intentID)
                                null
                            }
                            else -> {
                                "notification permission not granted"
                            }
                        }
                    }
                    else -> {
                        "null or empty title"
                    }
                }
            }
            pushType == PUSH_TYPE_EASY_RIDE && msgBody.hasContent() -> {
                when {
                    // A missing inAppMessage rejects the push before title and permission are
                    // checked, because the intent below carries it as the confirmation-message
                    // extra.
                    inAppMessage == null -> {
                        "inAppMessage == null"
                    }
                    msgTitle.hasContent() -> when {
                        ctx.hasNotificationPermission() -> {
                            val notificationHelper = NotificationHelper(ctx)

                            val notification = notificationChannelManager.createChannelNotification(msgTitle!!, msgBody!!, NotificationChannelType.AUTOMATIC_TICKETING_WARNINGS)
                            val intent = Intent(ctx, MainActivity::class.java).apply {
                                action = "ch.sbb.mobile.android.b2c_EASYRIDE_TAB_WITH_CONFIRMATION"
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                                putExtra("ch.sbb.mobile.android.b2c_INTENT_EXTRA_EASY_RIDE_CONFIRMATION_MESSAGE", inAppMessage)
                            }
                            val intentID = UUID.randomUUID().hashCode()
                            val pendingIntent = PendingIntent.getActivity(
                                ctx,
                                intentID,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            notification.setContentIntent(pendingIntent)
                            notificationHelper.notifyWithSideChannel(notification.build(), intentID)
                            null
                        }
                        else -> {
                            "notification permission not granted"
                        }
                    }
                    else -> {
                        "null or empty title"
                    }
                }
            }
            // Reached only by EasyRide pushes whose body check failed in the branch above.
            pushType == PUSH_TYPE_EASY_RIDE -> {
                "null or empty body"
            }
            // Unlike the other types, this one needs no id field, only a title and a body.
            pushType == PUSH_TYPE_OPEN_LAST_JOURNEYS && msgTitle.hasContent() && msgBody.hasContent() -> {
                when {
                    ctx.hasNotificationPermission() -> {
                        val notificationHelper = NotificationHelper(ctx)
                        val intent = Intent(ctx, MainActivity::class.java).apply {
                            action = "ch.sbb.mobile.android.b2c_MY_RIDE_LAST_JOURNEYS"
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        val intentID = UUID.randomUUID().hashCode()
                        val pendingIntent = PendingIntent.getActivity(
                            ctx,
                            intentID,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        val notification = notificationChannelManager.createChannelNotification(msgTitle!!, msgBody!!, NotificationChannelType.BIBO_SHOW_LAST_JOURNEYS).apply {
                            setContentIntent(pendingIntent)
                        }
                        // Passes the fixed number 52 here, not the random request code used for
                        // the PendingIntent.
                        notificationHelper.notifyWithSideChannel(notification.build(), 52)
                        null
                    }
                    else -> {
                        "notification permission not granted"
                    }
                }
            }
            else -> {
                "Unknown PUSH_TYPE or required field empty"
            }
        }
        // Prefixes the type for the backend log, for example "EasyRide: inAppMessage == null". A
        // null pushType prints as "null: ...".
        if (cancelReason != null) {
            cancelReason = "$pushType: $cancelReason"
        }

        // Only pushes with a messageId are acknowledged, and only while a registration id is
        // stored. Otherwise the outcome is not reported.
        if (messageId != null) {
            val apiClient = ApiClient.getInstance(ctx)
            val pushToken = PushPreferences.DEFAULT_DESCRIPTOR.get(ctx).getRegistrationId()
            if (pushToken != null) {
                val time = DateTimeUtils.formatDateTime(LocalDateTime.now(), DatePattern.PATTERN_REST_SECONDS_MILLISECONDS)
                // The last argument is true exactly when no cancel reason was recorded.
                val request = SilentlyLogRequestDto(time, cancelReason, cancelReason == null)
                // The request runs in the application scope on the IO dispatcher, and this
                // callback returns without waiting for it.
                CoroutineLauncher.launch(ApplicationScope, Dispatchers.IO) {
                    // A failed acknowledgement is only logged: the push itself was handled.
                    try {
                        apiClient.acknowledgeNotifier(pushToken, messageId, request)
                    } catch (e: Exception) {
                        Log.e(TAG, "acknowledge of $messageId failed", e)
                    }
                }
            }
        }
    }

    override fun onNewToken(fcmToken: String) {
        val prefs = PushPreferences.DEFAULT_DESCRIPTOR.get(applicationContext).prefs
        // Cleared before the new registration is started below.
        prefs.edit().putString("LAST_REGISTERED_PUSH_TOKEN", null).apply()
        // The device registers the new token with the backend now (a new registration, or the
        // stored one updated); a failure is retried by the next trips sync, which registers first.
        val registration = PushRegistrationManager.getInstance(applicationContext)
        CoroutineLauncher.launch(ApplicationScope, Dispatchers.IO) {
            try {
                registration.registerPushToken(false)
            } catch (e: Exception) {
                Log.e(TAG, "push token registration failed", e)
            }
        }
    }

    companion object {
        private val TAG = FirebasePushService::class.java.simpleName
    }
}
