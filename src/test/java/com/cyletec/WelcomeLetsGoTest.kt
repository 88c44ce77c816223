package com.cyletec

import java.time.Duration
import ch.sbb.mobile.android.vnext.testing.AppStart
import android.content.Context
import android.view.View
import android.os.Looper
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-start welcome: its "let's go" button ends the boarding, and the next start skips it. */
@RunWith(RobolectricTestRunner::class)
class WelcomeLetsGoTest {

    // The app's preferences are a process-wide instance: each test starts from its own application's file.
    @Before
    fun freshPreferences() = Analytics.defaultConfig.clear(null)

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().get()

    private fun welcome(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WelcomeDialogFragment>().firstOrNull()

    @Test
    fun letsGoMarksTheBoardingShownAndMovesOnToTheConsent() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val dialog = welcome(activity)!!
        // "Let's go", touched.
        AppStart.touch(dialog.requireView().findViewById<View>(R.id.letsgo))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(welcome(activity))
        // On dismiss the welcome hands on to the consent, which was never given.
        assertTrue(activity.supportFragmentManager.fragments.any { it is ConsentManagementDialog })
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("SHOWED_FIRST_LAUNCH_BOARDING", false))
        assertNull(welcome(start()))
    }
}
