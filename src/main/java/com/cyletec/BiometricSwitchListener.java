/*
 * Handles toggles of two switches on the ticketing settings screen and writes the results into the
 * fragment's lazily obtained preferences. The listener turns biometric login on only when the
 * device can authenticate with a weak biometric. If it can't, the switch is reset and an error
 * dialog is added. Turning biometric login off goes through a BiometricPrompt whose callbacks run
 * on the main executor. They either clear the preference or put the switch back.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;

/**
 * Switch listener for the settings screen. Kind 0 stores the quick-buy flag; any other kind handles
 * the biometric login switch.
 */
public final class BiometricSwitchListener implements SwitchChangeListener {
    /**
     * Picks which switch this instance serves; every value other than 0 takes the biometric
     * branch.
     */
    public final int kind;
    /**
     * Fragment whose prefsLazy, binding and context every branch reads, so it must still be
     * attached when a toggle arrives.
     */
    public final TicketingSettingsFragment owner;

    /**
     * Here z is the new checked state; the biometric branch also needs z2 to be true and otherwise
     * returns without any change.
     */
    @Override
    public final void onCheckedChanged(SbbSwitch sbbSwitch, boolean z, boolean z2) {
        switch (this.kind) {
            case 0:
                // The quick-buy flag follows the switch state directly, with no check or
                // confirmation.
                this.owner.prefsLazy.getValue().setQuickBuyEnabled(z);
                return;
            default:
                TicketingSettingsFragment ticketingSettingsFragment = this.owner;
                if (z2) {
                    if (z) {
                        Context requireContext = ticketingSettingsFragment.requireContext();
                        // The preference is written only when canAuthenticate returns
                        // BIOMETRIC_SUCCESS for BIOMETRIC_WEAK; any other result, such as no
                        // enrolled biometric, leads to the error path below.
                        if (androidx.biometric.BiometricManager.from(requireContext).canAuthenticate(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK) == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS) {
                            ticketingSettingsFragment.prefsLazy.getValue().setBiometricLoginEnabled(true);
                            return;
                        }
                        // The switch is flipped back off before the dialog appears, so the screen
                        // never shows biometric login as on while the preference stays unchanged.
                        ticketingSettingsFragment.getBinding().biometricAuthSwitch.setChecked(false);
                        String tag = ErrorDialogFragment.TAG;
                        // The dialog is added to this fragment under ErrorDialogFragment.TAG, and
                        // its result comes back under the request key given here.
                        FragmentUtils.addFragment(ticketingSettingsFragment, ErrorDialogFactory.create("REQUEST_KEY_BIOMETRICS_NOT_SET_UP",
                                new UiError(new Text(StringResourceIds2.label_auth_failed_resolvable, null),
                                new Text(StringResourceIds2.auth_biometric_not_set_up, null), "VXA-7021", false, null, null, AlertStyle.ERROR),
                                StringResourceIds2.label_settings, 0, 0, null, null, null, false, null, null, 8184), ErrorDialogFragment.TAG);
                        return;
                    }
                    // Turning the switch off is confirmed with the biometric prompt first (the app's
                    // auth_biometric_dialog strings): only a successful authentication turns the
                    // biometric login off; an error or cancel puts the switch back on.
                    androidx.biometric.BiometricPrompt prompt = new androidx.biometric.BiometricPrompt(ticketingSettingsFragment,
                            androidx.core.content.ContextCompat.getMainExecutor(ticketingSettingsFragment.requireContext()),
                            new androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                                @Override
                                public void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
                                    // Only this callback writes false; until it runs, the
                                    // preference still says enabled.
                                    ticketingSettingsFragment.prefsLazy.getValue().setBiometricLoginEnabled(false);
                                }

                                @Override
                                public void onAuthenticationError(int errorCode, CharSequence errString) {
                                    // This restores the on state, because the user's toggle has
                                    // already moved the switch to off.
                                    ticketingSettingsFragment.getBinding().biometricAuthSwitch.setChecked(true);
                                }
                            });
                    // The prompt allows no device credential, so PromptInfo.Builder.build needs
                    // the negative button text and would throw without it.
                    prompt.authenticate(new androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                            .setTitle(ticketingSettingsFragment.getString(StringResourceIds2.auth_biometric_dialog_title))
                            .setSubtitle(ticketingSettingsFragment.getString(StringResourceIds2.auth_biometric_dialog_subtitle))
                            .setDescription(ticketingSettingsFragment.getString(StringResourceIds2.auth_biometric_dialog_description_deactivate))
                            .setNegativeButtonText(ticketingSettingsFragment.getString(StringResourceIds2.cancel))
                            .build());
                    return;
                }
                return;
        }
    }

    public BiometricSwitchListener(TicketingSettingsFragment ticketingSettingsFragment, int i) {
        this.kind = i;
        this.owner = ticketingSettingsFragment;
    }
}
