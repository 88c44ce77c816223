/*
 * Routes a view click to the fragment: action 0 calls onConfirmClicked, and any other value calls
 * onFeedbackDismissed, so one listener instance serves each action value.
 */
package com.cyletec;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {
    public final int action;
    public final PurchaseConfirmationDialogFragment2 fragment;

    public ClickRouter(PurchaseConfirmationDialogFragment2 purchaseConfirmationDialogFragment2, int i) {
        this.action = i;
        this.fragment = purchaseConfirmationDialogFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            this.fragment.onConfirmClicked();
        } else {
            this.fragment.onFeedbackDismissed();
        }
    }
}
