/*
 * Handles one of two developer-dialog buttons: action 0 calls setBoardingFlags(false, true), and
 * any other action calls setBoardingFlags(true, false). Both branches then mark the settings
 * fragment as changed and dismiss the dialog.
 */
package com.cyletec;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
   /**
    * Only 0 is distinguished; every other value, negative ones included, takes the second branch.
    */
   private final int action;
   private final Analytics callback;
   private final DeveloperPreferenceDialog dialog;

   public DialogButtonClickListener(Analytics callback, DeveloperPreferenceDialog dialog, int action) {
      this.action = action;
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      DeveloperPreferenceDialog dialog = this.dialog;
      Analytics callback = this.callback;
      switch (action) {
      case 0: {
         String canonicalName = DeveloperPreferenceDialog.CANONICAL_NAME;
         callback.setBoardingFlags(false, true);
         ((DeveloperSettingsDialogFragment) dialog.settingsFragment.getValue()).settingsChanged = true;
         // Dismissal comes after the flag is set, so the fragment is already marked changed when
         // the dialog closes.
         dialog.dismiss();
         return;
      }
      default: {
         String canonicalName = DeveloperPreferenceDialog.CANONICAL_NAME;
         callback.setBoardingFlags(true, false);
         ((DeveloperSettingsDialogFragment) dialog.settingsFragment.getValue()).settingsChanged = true;
         dialog.dismiss();
         return;
      }
      }
   }
}
