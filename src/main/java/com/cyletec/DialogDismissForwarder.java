/*
 * Relays a dialog's dismiss event to the DialogFragment that owns it.
 */
package com.cyletec;

import android.content.DialogInterface;

@SuppressWarnings("unused, unused")
public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {
  public final androidx.fragment.app.DialogFragment dialogFragment;

  public DialogDismissForwarder(androidx.fragment.app.DialogFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    androidx.fragment.app.DialogFragment fragment = this.dialogFragment;
    // When the fragment holds no dialog the event is dropped, so onDismiss never receives null.
    if (fragment.mDialog != null) {
      fragment.onDismiss(fragment.mDialog);
    }

  }
}
