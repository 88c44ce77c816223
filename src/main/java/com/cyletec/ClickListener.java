package com.cyletec;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.JsPromptResult;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dialog click listener that picks its action by an int type and carries one untyped target in
 * obj, whose real type depends on that type. Types 0 to 6 have their own branches: view-model
 * visibility, list selection, an AtomicInteger result, a settings controller, opening a help page,
 * and reporting a canceled download. Any other value cancels a JsPromptResult.
 */
public final class ClickListener implements DialogInterface.OnClickListener {

  public final int type;
  public final Object obj;

  public ClickListener(ShowMessageRunnable runnable, Context context) {
    // The runnable argument is not stored; this constructor always yields type 5 with the context
    // as target.
    this.type = 5;
    this.obj = context;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (type) {
      case 0:
        Reference reference = (WeakReference) obj;
        // The view-model is held only weakly, so the listener does not keep it reachable; if it
        // has been collected, the click does nothing.
        if (reference.get() != null) {
          ((ViewModelState2) reference.get()).postVisible(true);
        }
        return;
      case 1:
        ((FingerprintDialogFragment2) obj).viewModel.postVisible(true);
        return;
      case 2:
        ListChoiceDialogFragment dialogFragment = (ListChoiceDialogFragment) obj;
        dialogFragment.clickedEntryIndex = i;
        // The tapped list position is kept, and whichButtonClicked is set to -1 before the dialog
        // is dismissed.
        dialogFragment.whichButtonClicked = -1;
        dialogInterface.dismiss();
        return;
      case 3:
        ((AtomicInteger) obj).set(i);
        return;
      case 4:
        ((SettingsDialogController) obj).handleClick();
        return;
      case 5:
        Intents intents = AppContext3.instance.intents;
        Intents.openDirectorySettingsOnLollipop((Context) obj,
            Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
        return;
      case 6:
        StorePictureAction action = (StorePictureAction) obj;
        action.reportError("User canceled the download.");
        return;
      default:
        ((JsPromptResult) obj).cancel();
    }
  }

  public ClickListener(ViewModelState2 viewModelState2) {
    this.type = 0;
    // Always type 0, wrapping the view-model in a WeakReference as the branch for type 0 expects.
    this.obj = new WeakReference<>(viewModelState2);
  }

  public ClickListener(Object obj, int i) {
    this.type = i;
    this.obj = obj;
  }
}
