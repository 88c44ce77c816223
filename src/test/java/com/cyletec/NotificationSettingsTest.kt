package com.cyletec

import android.Manifest
import android.view.View
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import backend.pushRegistrations
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.ShadowFirebaseMessaging
import ch.sbb.mobile.android.vnext.service.FirebasePushService
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The profile's notification settings: a switched-on commute disruption notice is saved for this
 * device's push registration (the stand-in's device-1) when the screen is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationSettingsTest {

    @get:Rule
    val backend = StandInBackend()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSwitchedOnNoticeIsSavedForTheDevice() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = AppStart()
        // Firebase hands the device's token to the app's messaging service, which registers it (the stand-in's device-1).
        Robolectric.buildService(FirebasePushService::class.java).create().get().onNewToken("token-1")
        start.idleUntil("the device registered") { PushPreferences.DEFAULT_DESCRIPTOR.get(context).getRegistrationId() == "device-1" }
        fun topics() = backend.backend.pushRegistrations().getValue("device-1").topics
        start.tap(R.id.tabProfile)
        fun openSettings(): View {
            start.tap(R.id.notificationSettings, start.screen<ProfileFragment>().requireView())
            return start.screen<NotificationSettingsFragment>().requireView()
        }
        // Its user had switched the commute notices off (saved as the screen was left).
        start.tap(R.id.commuteDisruptionsSwitch, openSettings())
        @Suppress("DEPRECATION") start.activity.onBackPressed()
        start.idleUntil("the saved notices without the commute's") { topics() == setOf("CHANGE_ASSISTANCE_AND_DISTURBANCE") }
        val settings = openSettings()
        assertFalse(settings.findViewById<SbbSwitch>(R.id.commuteDisruptionsSwitch).isChecked)
        start.tap(R.id.commuteDisruptionsSwitch, settings)

        // Leaving the screen saves the settings.
        @Suppress("DEPRECATION") start.activity.onBackPressed()
        start.idleUntil("the saved notices") { "COMMUTING_ROUTE_DISTURBANCE" in topics() }
        assertEquals(setOf("CHANGE_ASSISTANCE_AND_DISTURBANCE", "COMMUTING_ROUTE_DISTURBANCE"), topics())
    }
}
