package com.cyletec

import android.content.Context
import android.widget.Switch
import androidx.fragment.app.DialogFragment
import ch.sbb.mobile.android.vnext.ConsentManagementSettingsActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import com.iabtcf.decoder.TCString
import com.lansano.otpublishers.headless.Internal.PreferenceCenterDialog
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import privacy.Privacy

/**
 * The consent edited from the profile's legal row: the privacy settings open the consent SDK's
 * preference centre; the confirmed choices are saved, copied into the app's preferences (crash and
 * usage reporting follow them), the app hears of them and the consent string is stored.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentEditTest {

    // The opt-out is process-wide: no later test finds this one's.
    @After
    fun optedIn() {
        Privacy.isOptedOut = false
    }

    @Test
    fun confirmedChoicesAreSavedAndFollowed() {
        val context = RuntimeEnvironment.getApplication()
        val app = AppStart()
        // The user had opted out of crash and usage reporting since the start's consent.
        Privacy.isOptedOut = true
        // The profile tab, tapped in the tab bar.
        app.tap(R.id.tabProfile)
        app.tap(R.id.legal)
        app.tap(R.id.privacySettings, app.screen<LegalFragment>().requireView())
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(ConsentManagementSettingsActivity::class.java.name, started.component!!.className)
        val settings = Robolectric.buildActivity(ConsentManagementSettingsActivity::class.java, started).setup().get()

        // The preference centre lists the groups as the start's consent left them, all on:
        // performance left on, the rest switched off.
        app.idleUntil("the preference centre") { settings.supportFragmentManager.findFragmentByTag(PreferenceCenterDialog.TAG) != null }
        val centre = (settings.supportFragmentManager.findFragmentByTag(PreferenceCenterDialog.TAG) as DialogFragment).requireDialog().window!!.decorView
        app.idle()
        app.tap(centre.findViewWithTag<Switch>("C0003"))
        app.tap(centre.findViewWithTag<Switch>("C0004"))
        app.tap(centre.findViewWithTag<android.view.View>(PreferenceCenterDialog.CONFIRM))

        assertTrue(settings.isFinishing)
        val prefs = Analytics.getInstance(context).prefs
        // The copy runs on a worker and writes performance before targeting: wait for the last.
        app.idleUntil("the choices copied") { !prefs.getBoolean("KEY_TARGETING_CONSENT_GIVEN", true) }
        assertTrue(prefs.getBoolean("KEY_PERFORMANCE_CONSENT_GIVEN", false))
        assertFalse(Privacy.isOptedOut)
        assertTrue(shadowOf(context).broadcastIntents.any { it.action == "OTConsentUpdated" })
        val tcString = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).getString("IABTCF_TCString", null)
        val consent = TCString.decode(tcString)
        assertTrue(consent.purposesConsent.contains(2))
        assertFalse(consent.purposesConsent.contains(4))
        assertTrue(Duration.between(consent.created, Instant.now()).abs() < Duration.ofMinutes(1))
    }
}
