/*
 * Themed dialog whose back press dismisses the owning bottom-sheet fragment unless that fragment
 * reports it is not cancelable.
 */
package com.cyletec;

import android.content.Context;

public final class BackPressDialog extends ThemedDialog {
  public final BaseBottomSheetDialogFragment dialog;

  public BackPressDialog(
      BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, Context context, int i) {
    super(i, context);
    this.dialog = baseBottomSheetDialogFragment;
  }

  public final void onBackPressed() {
    // When the fragment is not cancelable, the back press does nothing.
    if (!this.dialog.isNotCancelable()) {
      this.dialog.dismiss();
    }
  }
}
