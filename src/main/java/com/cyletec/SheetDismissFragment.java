/*
 * Dismisses a bottom-sheet dialog by first animating its sheet to the hidden state. Both dismiss
 * and dismissAllowingStateLoss try collapseAndDismiss first and fall back to the plain super call
 * when it returns false. dismissWithStateLoss records the caller's choice for dismissInternal,
 * which is called directly when the sheet is already hidden.
 */
package com.cyletec;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDismissFragment extends ThemedDialogFragment {
	public boolean dismissWithStateLoss;

	public final void dismissInternal() {
		// This calls the superclass methods directly, because the overrides would route back into
		// collapseAndDismiss.
		if (this.dismissWithStateLoss) {
			super.dismissAllowingStateLoss();
		} else {
			super.dismiss();
		}
	}

	// Hides the bottom sheet first and dismisses once it has reached the hidden state.
	public final boolean collapseAndDismiss(boolean allowStateLoss) {
		Dialog dialog = getDialog();
		if (dialog instanceof SheetDialog) {
			SheetDialog sheetDialog = (SheetDialog) dialog;
			BottomSheetBehavior behavior = sheetDialog.getBehavior();
			// Without a SheetDialog, a hideable sheet and animated dismissal, it returns false and
			// the caller dismisses immediately.
			if (behavior.hideable && sheetDialog.dismissWithAnimation) {
				this.dismissWithStateLoss = allowStateLoss;
				// 5 is BottomSheetBehavior's hidden state.
				if (behavior.state == 5) {
					dismissInternal();
				} else {
					if (getDialog() instanceof SheetDialog) {
						SheetDialog sheetDialog2 = (SheetDialog) getDialog();
						sheetDialog2.behavior.callbacks.remove(sheetDialog2.callback);
					}
					behavior.addBottomSheetCallback(new DismissCallback(this, 2));
					// No dismissal happens here; hiding starts, and the result true tells the
					// caller not to dismiss on its own.
					behavior.setState(5);
				}
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public void dismiss() {
		if (!collapseAndDismiss(false)) {
			super.dismiss();
		}
	}

	@Override
	public final void dismissAllowingStateLoss() {
		if (!collapseAndDismiss(true)) {
			super.dismissAllowingStateLoss();
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle bundle) {
		return new SheetDialog(getTheme(), getContext());
	}
}
