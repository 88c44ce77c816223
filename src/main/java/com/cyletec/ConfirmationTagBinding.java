package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_confirmation_tag, the tag row of a purchase confirmation item (included as
 * R.id.confirmationTag in item_stepbystep_ticket_confirmation). Written from its caller
 * (PurchaseConfirmationDialogFragment2), which only binds it: the binding holds the root.
 */
public final class ConfirmationTagBinding implements ViewBinding {
    private final View rootView;

    private ConfirmationTagBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ConfirmationTagBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ConfirmationTagBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
