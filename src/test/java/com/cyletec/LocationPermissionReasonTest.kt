package com.cyletec

import android.Manifest
import android.content.Intent
import android.view.View
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The route map's location control without the location permission: it first says why the app
 * needs the location, and the reason's button asks the system for it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionReasonTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theRouteMapExplainsAndAsksForTheLocation() {
        val context = RuntimeEnvironment.getApplication()
        // A saved trip, opened on its route map as its travel companion's notification opens it.
        val trips = PaymentRequest.KEY.get(context) as PaymentRequest
        runBlocking { trips.processSavedTrip(SavedTrip("app-1", "trip-1", "sub-1", null, null, false, null, null, false, false)) }
        val app = AppStart(Intent(context, MainActivity::class.java).setAction("ch.sbb.mobile.android.b2c_COMPANION")
            .putExtra("ch.sbb.mobile.android.b2c_APP_ID", "app-1"))
        val route = app.screen<RouteFragment>()

        app.tap(R.id.moveToLocation, route.requireView())
        val reason = app.screen<PermissionReasonFragment>()
        reason.requireView().findViewById<View>(R.id.positive).performClick()
        app.idle()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(app.activity).lastRequestedPermission.requestedPermissions.single())
    }
}
