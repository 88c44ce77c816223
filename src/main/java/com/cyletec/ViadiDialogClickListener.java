/*
 * Click handler for a developer preference dialog that rewrites three onboarding preferences and
 * then dismisses the dialog. Kind 0 stores ViadiState.DEFAULT and turns the swipe tutorial off.
 * Any other kind stores ViadiState.NEVER_USED and turns it on. Both kinds set
 * "onboarding-completed" to false.
 */
package com.cyletec;

import android.content.SharedPreferences;
import android.view.View;

public final class ViadiDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final AppPreferences preferences;
    public final DeveloperPreferenceDialog dialog;

    public ViadiDialogClickListener(AppPreferences preferences, DeveloperPreferenceDialog dialog, int i) {
        this.kind = i;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        androidx.fragment.app.DialogFragment dialogFragment = this.dialog;
        AppPreferences prefs = this.preferences;
        switch (kind) {
            case 0: {
                String name = DeveloperPreferenceDialog.CANONICAL_NAME;
                ViadiState state = ViadiState.DEFAULT;
                // Fails with NullPointerException here if the preferences object is null, before
                // anything is written.
                prefs.getClass();
                state.getClass();
                SharedPreferences sharedPreferences = prefs.sharedPreferences;
                // Each key gets its own editor and apply; apply updates the in-memory values at
                // once and writes to disk in the background.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The state is stored by enum ordinal, so reordering ViadiState constants changes
                // what values already saved mean.
                editor.putInt("KEY_VIADI_STATE", state.ordinal());
                editor.apply();
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                editor2.putBoolean("onboarding-completed", false);
                editor2.apply();
                SharedPreferences.Editor editor4 = sharedPreferences.edit();
                editor4.putBoolean("KEY_SHOW_SWIPE_TUTORIAL", false);
                editor4.apply();
                // Dismissal comes after all three writes, so code running once the dialog closes
                // reads the new values.
                dialogFragment.dismiss();
                return;
            }
            default: {
                String name = DeveloperPreferenceDialog.CANONICAL_NAME;
                ViadiState state = ViadiState.NEVER_USED;
                prefs.getClass();
                state.getClass();
                SharedPreferences sharedPreferences = prefs.sharedPreferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("KEY_VIADI_STATE", state.ordinal());
                editor.apply();
                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                editor2.putBoolean("onboarding-completed", false);
                editor2.apply();
                SharedPreferences.Editor editor4 = sharedPreferences.edit();
                editor4.putBoolean("KEY_SHOW_SWIPE_TUTORIAL", true);
                editor4.apply();
                dialogFragment.dismiss();
                return;
            }
        }
    }
}
