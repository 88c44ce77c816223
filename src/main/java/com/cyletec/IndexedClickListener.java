/*
 * Handles a click by adding a new ModuleListDialogFragment to the stored TimetableFragment through
 * FragmentUtils.addFragment, under ModuleListDialogFragment.TAG. The owner and index are fixed
 * when the listener is built.
 */
package com.cyletec;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
   public final int index;
   public final TimetableFragment owner;

   public IndexedClickListener(TimetableFragment owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      TimetableFragment owner = this.owner;
      // Index 0 and every other index take the same steps, so each instance adds the same dialog.
      switch (index) {
         case 0: {
            ClickOwnerState state = TimetableFragment.Companion;
            FragmentUtils.addFragment(owner, new ModuleListDialogFragment(), ModuleListDialogFragment.TAG);
            return;
         }
         default: {
            ClickOwnerState state = TimetableFragment.Companion;
            FragmentUtils.addFragment(owner, new ModuleListDialogFragment(), ModuleListDialogFragment.TAG);
            return;
         }
      }
   }
}
