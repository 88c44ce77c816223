package com.cyletec

import androidx.preference.PreferenceFragmentCompat
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.preference.ListPreferenceDialogFragmentCompat
import androidx.preference.Preference
import backend.Backend
import backend.ghettoBoxLanguages
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The developer settings: the manual environment shows the endpoint fields; a mobserv endpoint typed
 * there is the one the app's next backend call goes to once the screen is left.
 */
@RunWith(RobolectricTestRunner::class)
class DeveloperSettingsEndpointTest {

    @get:Rule
    val backend = StandInBackend()

    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> root.children.firstNotNullOfOrNull { find(it, type) }
        else -> null
    }

    @Test
    fun aChangedEndpointReachesTheNextCall() {
        // Another host of the backend, which the app has not called yet.
        val other = Backend().start()
        try {
            val app = AppStart()
            // The profile tab, tapped in the tab bar.
            app.tap(R.id.tabProfile)
            app.tap(R.id.developerSettings)
            val settings = app.screen<DeveloperSettingsFragment>()

            // The environment's chooser: "Manual" is its last entry.
            tapPreference(app, settings, settings.environmentPreference)
            app.idleUntil("the environment chooser") { app.fragments().any { it is ListPreferenceDialogFragmentCompat } }
            val list = (app.fragments().filterIsInstance<ListPreferenceDialogFragmentCompat>().single().dialog as AlertDialog).listView
            app.idle()
            app.tap(list.getChildAt(list.count - 1 - list.firstVisiblePosition))
            assertEquals("manual", settings.environmentPreference.value)
            val endpoint = settings.findPreference<Preference>("MOBSERV_BASEURL")!!
            assertTrue(endpoint.isVisible)

            // The endpoint's dialog: the other host's URL, confirmed.
            tapPreference(app, settings, endpoint)
            app.idleUntil("the endpoint dialog") { app.fragments().any { it is DeveloperPreferenceDialog } }
            val dialog = app.fragments().filterIsInstance<DeveloperPreferenceDialog>().single().dialog as AlertDialog
            find(dialog.window!!.decorView, AutoCompleteTextView::class.java)!!.setText("http://127.0.0.1:${other.port}/")
            app.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
            assertEquals("http://127.0.0.1:${other.port}/", endpoint.summary)

            // Leaving the screen: the next call (the service notices, loaded again) goes to the new host.
            app.activity.onBackPressed()
            app.idleUntil("the new host called") { other.ghettoBoxLanguages().isNotEmpty() }
        } finally {
            other.stop()
        }
    }

    companion object {
        /** Taps the row of [preference] in the settings' list, scrolled to it. */
        fun tapPreference(app: AppStart, settings: PreferenceFragmentCompat, preference: Preference) {
            settings.scrollToPreference(preference)
            // The list once the preference's row is laid out among its rows (the scroll and a change of
            // the preferences shown are run by the looper) and they stand still (a row that an update
            // animates away shows another preference's place).
            val row = { settings.listView.children.firstOrNull { it.findViewById<TextView>(android.R.id.title)?.text?.toString() == preference.title.toString() } }
            app.idleUntil("the row of ${preference.title}") { row() != null && !settings.listView.isAnimating && !settings.listView.isLayoutRequested }
            app.tap(row()!!)
        }

        /** Park and Rail turned on as a user does: the Profile tab's developer settings, its checkbox tapped, the screen left. */
        fun turnOnParkAndRail(app: AppStart) {
            app.tap(R.id.tabProfile)
            app.tap(R.id.developerSettings)
            val settings = app.screen<DeveloperSettingsFragment>()
            tapPreference(app, settings, settings.enableParkAndRail)
            assertTrue(settings.enableParkAndRail.isChecked)
            @Suppress("DEPRECATION") app.activity.onBackPressed()
            app.screen<ProfileFragment>()
        }
    }
}
