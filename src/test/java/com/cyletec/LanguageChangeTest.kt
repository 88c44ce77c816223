package com.cyletec

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import backend.ghettoBoxLanguages
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A change of the system language: the manifest's receiver hands the new language on, the backend's
 * client sends it in its Accept-Language header from the next call, and the service notices come
 * again in it.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {

    @get:Rule
    val backend = StandInBackend()

    // The shared HTTP client outlives a test's application: no later test sends this one's French.
    @After
    fun sharedClientDropped() {
        OkHttpClientProvider.client = null
    }

    @Test
    fun aLocaleChangeSendsTheNewLanguage() {
        val app = AppStart()
        app.idleUntil("the notices loaded") { backend.backend.ghettoBoxLanguages().isNotEmpty() }

        // The system switches to French and says so.
        RuntimeEnvironment.setQualifiers("fr")
        app.activity.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED))
        app.idleUntil("the notices asked in French") { backend.backend.ghettoBoxLanguages().contains("fr") }

        // The profile tab, tapped in the tab bar.
        app.tap(R.id.tabProfile)
        val layout = app.screen<ProfileFragment>().requireView().findViewById<ViewGroup>(R.id.ghettoBoxesLayout)
        app.idleUntil("the French notice shown") {
            layout.children.map { it.findViewById<TextView>(R.id.title).text.toString() }.toList() == listOf("Changement d'horaire")
        }
    }
}
