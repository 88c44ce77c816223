/*
 * Click handler for one option row of a ListDialog that sends the chosen option back to the
 * dialog's parent as a fragment result. The result bundle carries the option's text id, text and
 * option id, plus any extra bundle given in the dialog's arguments. Synchronous options close the
 * dialog at once, while async ones leave it open in a locked state with a progress bar.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;

public final class ListDialogResultClickListener implements View.OnClickListener {
    public final Bundle arguments;
    public final ListDialog listDialog;
    public final ListDialog.ListDialogOption option;
    public final ItemViewBinding binding;

    public ListDialogResultClickListener(Bundle arguments, ListDialog listDialog, ListDialog.ListDialogOption listDialogOption, ItemViewBinding realtimeInfoBinding) {
        this.arguments = arguments;
        this.listDialog = listDialog;
        this.option = listDialogOption;
        this.binding = realtimeInfoBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String str = ListDialog.Companion.getCLASS_NAME();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_LIST_DIALOG_TEXT_ID_RESULT", this.option.getTextId());
        bundle.putString("KEY_LIST_DIALOG_TEXT_RESULT", this.option.getText());
        bundle.putSerializable("KEY_LIST_DIALOG_OPTION_ID_RESULT", this.option.getOptionId());
        // The extra bundle is copied into the result only when the dialog was opened with one;
        // otherwise its key is absent.
        Bundle bundle2 = this.arguments.getBundle("ARG_EXTRA_RESULT_BUNDLE");
        if (bundle2 != null) {
            bundle.putBundle("KEY_LIST_DIALOG_EXTRA_BUNDLE_RESULT", bundle2);
        }
        // The result goes out before the dialog changes state, so the listener registered under
        // the request code gets it even when the dialog is dismissed right after.
        this.listDialog.getParentFragmentManager().setFragmentResult(this.listDialog.getRequestCode(), bundle);
        if (this.option.isAsync()) {
            // Keep the dialog open and show progress while the option is handled.
            ((GradientProgressBar) this.binding.secondaryView).setVisibility(0);
            ListDialog listDialog = this.listDialog;
            // Disabling the close button and every view in the row stops a second choice or a
            // close while the async work is still running.
            listDialog.setCloseButtonEnabled(false);
            FrameLayout frameLayout = (FrameLayout) this.binding.rootView;
            ViewExtensionsKt.setEnabledRecursive(frameLayout, false);
        } else {
            // Allowing state loss lets the dismissal go through even after the host has saved its
            // state, at the cost of that dismissal not being restored.
            this.listDialog.dismissAllowingStateLoss();
        }
    }
}
