package com.cyletec

import android.Manifest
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

/**
 * The profile's notification settings: a switched-on commute disruption notice is saved for this
 * device's push registration (the stand-in's device-1) when the screen is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class NotificationSettingsTest {

    @get:Rule
    val backend = StandInBackend()

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aSwitchedOnNoticeIsSavedForTheDevice() {
        // Its user had switched the commute notices off.
        PushPreferences.DEFAULT_DESCRIPTOR.get(context).setCommuteDisruptionPushEnabled(false)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val start = AppStart()
        // Firebase hands the device's token to the app's messaging service, which registers it (the stand-in's device-1).
        Robolectric.buildService(FirebasePushService::class.java).create().get().onNewToken("token-1")
        start.idleUntil("the device registered") { PushPreferences.DEFAULT_DESCRIPTOR.get(context).getRegistrationId() == "device-1" }
        start.tap(R.id.tabProfile)
        start.tap(R.id.notificationSettings, start.screen<ProfileFragment>().requireView())
        val settings = start.screen<NotificationSettingsFragment>().requireView()
        assertFalse(settings.findViewById<SbbSwitch>(R.id.commuteDisruptionsSwitch).isChecked)
        start.tap(R.id.commuteDisruptionsSwitch, settings)
        // The notices of channels that no notification has created yet: the user closes them.
        start.fragments().filterIsInstance<ErrorDialogFragment>().forEach { it.dismiss() }
        start.idle()

        // Leaving the screen saves the settings.
        @Suppress("DEPRECATION") start.activity.onBackPressed()
        start.idleUntil("the saved notices") { backend.backend.pushRegistrations().getValue("device-1").topics.isNotEmpty() }
        assertEquals(setOf("CHANGE_ASSISTANCE_AND_DISTURBANCE", "COMMUTING_ROUTE_DISTURBANCE"), backend.backend.pushRegistrations().getValue("device-1").topics)
    }
}
