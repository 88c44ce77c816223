package com.cyletec

import java.time.Duration
import ch.sbb.mobile.android.vnext.testing.AppStart
import android.content.Context
import android.os.Looper
import android.view.View
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The consent dialog of a returning user: accepting stores the consent, so no later start asks again. */
@RunWith(RobolectricTestRunner::class)
class ConsentAcceptTest {

    // The app's preferences are a process-wide instance: each test starts from its own application's file.
    @Before
    fun freshPreferences() = Analytics.defaultConfig.clear(null)

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", Context.MODE_PRIVATE)

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().get()

    private fun consent(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ConsentManagementDialog>().firstOrNull()

    @Test
    fun acceptingStoresTheConsentAndTheNextStartDoesNotAsk() {
        // The boarding was shown before, but no consent was ever given.
        prefs.edit().putBoolean("SHOWED_FIRST_LAUNCH_BOARDING", true).putBoolean("UPDATE_BOARDING_PREFIX_12.50.0", true).commit()
        val activity = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = consent(activity)!!
        // Accepted by a touch on the dialog's button.
        AppStart.touch(dialog.requireView().findViewById<View>(R.id.acceptButton))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(consent(activity))
        assertFalse(activity.isFinishing)
        assertEquals(1, prefs.getInt("KEY_COMPLETED_CONSENT_MANAGEMENT_VERSION", 0))
        assertTrue(Analytics.getInstance(activity).isConsentGiven)
        val next = start()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(consent(next))
    }
}
