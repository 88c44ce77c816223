/*
 * A single click handler shared by two controls of PaymentMethodSelectionDialog, picked by action.
 * Action 0 hands off to handlePaymentMethodRoles, and any other value confirms the current
 * selection.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

public final class PaymentSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentMethodSelectionDialog fragment;

    public PaymentSelectionClickListener(PaymentMethodSelectionDialog fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PaymentMethodSelectionDialog paymentMethodSelectionDialog = this.fragment;
        switch (i) {
            case 0:
                String className = PaymentMethodSelectionDialog.className;
                paymentMethodSelectionDialog.handlePaymentMethodRoles();
                return;
            default:
                String dialogClassName = PaymentMethodSelectionDialog.className;
                // Confirming builds a bundle from newIntBundle(1, "KEY_RESULT_CODE") and adds the
                // selected method. It stores the bundle as the dialog's resultBundle before
                // dismissing, so the result is in place when the dialog closes.
                Bundle bundle = ParcelListReader.newIntBundle(1, "KEY_RESULT_CODE");
                SelectedPaymentMethod selectedPaymentMethod = (SelectedPaymentMethod) paymentMethodSelectionDialog.getViewModel().selectedPaymentMethod.getValue();
                if (selectedPaymentMethod != null) {
                    bundle.putParcelable("KEY_RESULT_SELECTED_PAYMENT_METHOD", selectedPaymentMethod);
                    paymentMethodSelectionDialog.resultBundle = bundle;
                    paymentMethodSelectionDialog.dismiss();
                    return;
                }
                // With no selection, the failure goes to Logger2.fail and the dialog is not
                // dismissed.
                Logger2.fail("Required value was null.");
                return;
        }
    }
}
