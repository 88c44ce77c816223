package com.cyletec;

import android.content.DialogInterface;

@SuppressWarnings("unused, unused")
public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {
  public final androidx.fragment.app.i dialogFragment;

  public DialogDismissForwarder(androidx.fragment.app.i dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    androidx.fragment.app.i fragment = this.dialogFragment;
    if (fragment.mDialog != null) {
      fragment.onDismiss(fragment.mDialog);
    }

  }
}
