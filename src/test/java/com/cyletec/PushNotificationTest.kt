package com.cyletec

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import backend.commutingRoutes
import backend.pushRegistrations
import backend.savedTrips
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment
import ch.sbb.mobile.android.vnext.service.FirebasePushService
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.ShadowFirebaseMessaging
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Pushes delivered to the manifest's messaging service: each type shows its notification, whose tap
 * starts the app on its screen, and the push is acknowledged to the backend as shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseMessaging::class])
class PushNotificationTest {

    @get:Rule
    val backend = StandInBackend()

    private val context = RuntimeEnvironment.getApplication()

    /** Delivers the push to the service the manifest names for Firebase's messaging events; returns its notification's tap. */
    private fun deliver(vararg data: Pair<String, String>): Intent {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val serviceName = context.packageManager.resolveService(event, 0)!!.serviceInfo.name
        assertEquals(FirebasePushService::class.java.name, serviceName)
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        notificationManager.cancelAll()
        val service = Robolectric.buildService(FirebasePushService::class.java, event).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        return shadowOf(shadowOf(notificationManager).allNotifications.single().contentIntent).savedIntent
    }

    /** Firebase hands the device's token to the manifest's messaging service, which registers it (the stand-in's device-1). */
    private fun registerDevice() {
        Robolectric.buildService(FirebasePushService::class.java).create().get().onNewToken("token-1")
        val end = System.currentTimeMillis() + 10_000
        while (PushPreferences.DEFAULT_DESCRIPTOR.get(context).getRegistrationId() != "device-1" && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals("device-1", PushPreferences.DEFAULT_DESCRIPTOR.get(context).getRegistrationId())
    }

    private fun acknowledged(messageId: String) =
        backend.backend.pushRegistrations().getValue("device-1").acknowledged[messageId]

    @Test
    fun eachPushOpensItsScreen() {
        // This device may post notifications.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val setUp = AppStart()
        // A trip saved from the Plan tab's first connection, Bern to Zürich HB: the stand-in gives it a travel-buddy subscription.
        val tripId = SavedTripTest.saveFirstConnection(setUp)
        setUp.idleUntil("the trip saved at the stand-in") { backend.backend.savedTrips("device-1").values.any { it.reconstructionContext == tripId } }
        val saved = backend.backend.savedTrips("device-1").values.single { it.reconstructionContext == tripId }
        val store = AccountManager.HOLDER.get(context).savedTripsStore
        setUp.idleUntil("the trip's subscription on the device") { store.getTripsToSync().first.any { it.subscriptionId == saved.subscriptionId } }
        // A commuting route set up on the Trips tab, not paused, saved under the device's registration (the stand-in's device-1).
        CommuteRouteTest.createRoute(setUp)
        setUp.idleUntil("the route saved") { backend.backend.commutingRoutes("device-1").isNotEmpty() }
        val route = backend.backend.commutingRoutes("device-1").keys.single()

        // EasyRide: the EasyRide tab with the push's in-app message.
        var app = AppStart(deliver("messageId" to "m-1", "type" to "EasyRide", "title" to "EasyRide", "body" to "Check-out", "inAppMessage" to "Checked out"))
        app.screen<EasyRideFragment>()
        assertEquals(2, app.activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals("Checked out", ShadowToast.getTextOfLatestToast())
        app.idleUntil("the push acknowledged") { acknowledged("m-1")?.shownToUser == true }

        // Commuting route: the route's detail in the trips tab.
        app = AppStart(deliver("messageId" to "m-2", "type" to "CommutingRoute", "title" to "Commute", "body" to "Delay", "commutingRouteId" to route))
        assertEquals(route, app.screen<CommuteDetailFragment>().requireArguments().getString("ARG_COMMUTING_ROUTE_ID"))

        // Travel buddy: the journey companion of the subscription's saved trip, in the trips tab.
        val companion = deliver("messageId" to "m-3", "type" to "TravelBuddy", "title" to "Trip", "body" to "Platform change", "subscriptionId" to saved.subscriptionId!!)
        assertEquals(saved.appId, companion.getStringExtra("ch.sbb.mobile.android.b2c_APP_ID"))
        app = AppStart(companion)
        app.idleUntil("the trip's detail") { app.fragments().any { it is ConnectionDetailFragment } }
        assertEquals(1, app.activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        app.idleUntil("the pushes acknowledged") { acknowledged("m-2")?.shownToUser == true && acknowledged("m-3")?.shownToUser == true }
    }

    @Test
    fun aPushThatIsNotShownIsAcknowledgedWithItsReason() {
        AppStart()
        registerDevice()
        // No saved trip has this subscription.
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("messageId" to "m-4", "type" to "TravelBuddy", "title" to "Trip", "body" to "Delay", "subscriptionId" to "sub-x")).build())
        val end = System.currentTimeMillis() + 10_000
        while (acknowledged("m-4") == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val ack = acknowledged("m-4")!!
        assertEquals(false, ack.shownToUser)
        assertTrue(ack.noShowReason!!.startsWith("TravelBuddy: exception while querying trip for subscriptionId: sub-x"))
    }
}
