package com.cyletec;

import android.view.View;

/**
 * Written from its caller (DeveloperPreferenceDialog, the onboarding reset buttons), beside
 * ViadiDialogClickListener: kind 0 resets the welcome boarding to a first install (neither the
 * first-launch nor the update boarding shown), kind 1 to an update (first launch shown, update
 * boarding not), then the dialog closes.
 */
public final class ResetOnboardingClickListener implements View.OnClickListener {

    public final int kind;
    public final Analytics store;
    public final DeveloperPreferenceDialog dialog;

    public ResetOnboardingClickListener(Analytics store, DeveloperPreferenceDialog dialog, int kind) {
        this.kind = kind;
        this.store = store;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.store.setBoardingFlags(false, false);
                break;
            default:
                this.store.setBoardingFlags(true, false);
                break;
        }
        this.dialog.dismiss();
    }
}
