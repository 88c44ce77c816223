package com.cyletec

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import backend.ghettoBoxLanguages
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Service notices: when the app comes to the foreground it loads the stand-in's notices (from the
 * fallback service when the backend fails), and the profile tab shows those whose time has come.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceNoticeTest {

    @get:Rule
    val backend = StandInBackend()

    private fun shownNotices(app: AppStart): List<String> {
        val layout = app.screen<ProfileFragment>().requireView().findViewById<ViewGroup>(R.id.ghettoBoxesLayout)
        return layout.children.map { it.findViewById<TextView>(R.id.title).text.toString() }.toList()
    }

    @Test
    fun theBackendsNoticeIsShownInTheProfile() {
        val app = AppStart()
        // The profile tab, tapped in the tab bar.
        app.tap(R.id.tabProfile)
        // The notice of data.json that is on now (the expired one is not shown).
        app.idleUntil("the notice shown") { shownNotices(app) == listOf("Fahrplanwechsel") }
    }

    @Test
    fun aRefreshWithTheSameNoticesSignalsNoChange() {
        val app = AppStart()
        app.tap(R.id.tabProfile)
        app.idleUntil("the notice shown") { shownNotices(app) == listOf("Fahrplanwechsel") }
        app.idle()
        // The profile shows the notices again whenever the stored ones change (contractStateFlow).
        val manager = AccountManager.getInstance(app.activity)
        val signalled = manager.contractStateFlow.value
        // The stand-in's notices again (data.json lists the later one first): nothing changed.
        runBlocking { manager.refreshGhettoBoxes() }
        assertSame(signalled, manager.contractStateFlow.value)
    }

    @Test
    fun theFallbackServiceAnswersWhenTheBackendFails() {
        // The backend's endpoint reaches no server; the fallback endpoint setting names the stand-in.
        StandInBackend.pointAppAt("http://127.0.0.1:1/")
        AppPreferences.get(RuntimeEnvironment.getApplication()).prefs.edit()
            .putString("GHETTOBOX_FALLBACK_BASEURL", "http://127.0.0.1:${backend.backend.port}/").commit()
        val app = AppStart()
        // The profile tab, tapped in the tab bar.
        app.tap(R.id.tabProfile)
        app.idleUntil("the notice shown") { shownNotices(app) == listOf("Fahrplanwechsel") }
        // The stand-in answered the fallback's call (the backend's went nowhere).
        assertTrue(backend.backend.ghettoBoxLanguages().isNotEmpty())
    }
}
