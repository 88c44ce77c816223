/*
 * A settings screen with two switches, quick buy and biometric authentication. Each switch starts
 * from the state held in Cache and gets a BiometricSwitchListener, tagged 0 for quick buy and 1
 * for biometrics. The binding check requires nine views in a fixed order but keeps only the root
 * and the two switches. Cache is built lazily from the activity on first read, in onViewCreated. A
 * fragment result under REQUEST_KEY_BIOMETRICS_NOT_SET_UP opens the system security settings.
 */
package com.cyletec

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout

import androidx.viewbinding.ViewBindings
import androidx.biometric.BiometricManager
class TicketingSettingsFragment : BaseBindingFragment<FragmentTicketingSettingsBinding>(R.layout.fragment_ticketing_settings) {

    /**
     * Lazy, so requireActivity runs only on first read, after the fragment is attached. That one
     * Cache instance then serves both switches.
     */
    @JvmField
    val prefsLazy = lazy { Cache(requireActivity()) }

    /**
     * Each lookup sets id before it is tested, so the error names the first missing view. For
     * example, if header is absent, the message names ResourceIds.header and the switches already
     * found are dropped.
     */
    override fun createBinding(view: View): FragmentTicketingSettingsBinding? {
        var id = ResourceIds.biometricAuthSwitch
        val biometricAuthSwitch = ViewBindings.findChildViewById(view, id) as SbbSwitch?
        if (biometricAuthSwitch != null) {
            // Set before the scroll-view check so that a missing content view is the one the error
            // reports.
            id = android.R.id.content
            if ((ViewBindings.findChildViewById(view, android.R.id.content) as NestedScrollView?) != null) {
                id = ResourceIds.header
                if ((ViewBindings.findChildViewById(view, id) as ProfileHeaderView?) != null) {
                    id = ResourceIds.quickbuySwitch
                    val quickbuySwitch = ViewBindings.findChildViewById(view, id) as SbbSwitch?
                    if (quickbuySwitch != null) {
                        id = ResourceIds.savedTripsContainer
                        if ((ViewBindings.findChildViewById(view, id) as RoundLinearLayout?) != null) {
                            id = ResourceIds.savedTripsHeader
                            if ((ViewBindings.findChildViewById(view, id) as TextView?) != null) {
                                id = ResourceIds.space
                                if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                                    id = ResourceIds.space2
                                    if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                                        id = ResourceIds.toolbar
                                        if ((ViewBindings.findChildViewById(view, id) as SbbToolbar?) != null) {
                                            return FragmentTicketingSettingsBinding(
                                                view as ConstraintLayout,
                                                biometricAuthSwitch,
                                                quickbuySwitch
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists, so a result sent while the fragment was
        // away is still received.
        // The not-set-up dialog (BiometricSwitchListener) offers the device settings, where
        // biometrics are set up.
        FragmentResults.setResultListener(this, "REQUEST_KEY_BIOMETRICS_NOT_SET_UP") { _, _ ->
            startActivity(android.content.Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS))
        }
    }

    override fun onResume() {
        super.onResume()
        val context: Context = requireContext()
        Tracker.getInstance(context).trackScreen(TrackingScreen("Einstellungen zum Billettkauf"), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding!!

        val swToggleAutoShowCards = binding.quickbuySwitch
        // The checked state is set before the listener is added, so this initial value is never
        // passed to that listener. The same order holds for the biometric switch.
        swToggleAutoShowCards.isChecked = prefsLazy.value.isQuickBuyEnabled()
        swToggleAutoShowCards.listeners.add(BiometricSwitchListener(this, 0))

        val swToggleBiometricAuth = binding.biometricAuthSwitch
        val context: Context = requireContext()
        swToggleBiometricAuth.visibility =
            if (BiometricManager.from(context).canAuthenticate() == 12) View.GONE else View.VISIBLE
        swToggleBiometricAuth.isChecked = prefsLazy.value.isBiometricAuthEnabled()
        swToggleBiometricAuth.listeners.add(BiometricSwitchListener(this, 1))
    }

    companion object {
        @JvmField
        val CLASS_NAME: String = TicketingSettingsFragment::class.java.canonicalName
    }
}
