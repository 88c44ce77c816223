package com.cyletec

import android.Manifest
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.settled
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/**
 * The route map's location control without the location permission: it first says why the app
 * needs the location, and the reason's button asks the system for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationPermissionReasonTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun theRouteMapExplainsAndAsksForTheLocation() {
        val app = AppStart()
        // A connection's route map, from the Plan tab's search.
        val route = RouteTopCardsTest.openRouteMap(app, "ber", "Bern", "zür", "Zürich HB")

        app.tap(R.id.moveToLocation, route.requireView())
        val reason = app.screen<PermissionReasonFragment>().also { app.idle() }
        // The sheet slides in from below; its button is touched once the sheet is at rest.
        app.tap(app.settled(reason.requireView().findViewById<android.view.View>(R.id.positive)))
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(app.activity).lastRequestedPermission.requestedPermissions.single())
    }
}
