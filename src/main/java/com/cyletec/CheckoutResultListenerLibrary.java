package com.cyletec;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleCompat;

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.PostSelectionAction;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import kotlin.Unit;

/*
 * Kinds 8, 10, 13 and 14 of CheckoutResultListener moved out of it as they stand: the settings
 * answer of an error dialog, the DO_NOTHING payment method selection, the shared error dialog
 * handler (CheckoutPaymentFragment.onErrorDialogResult, which stands nowhere) and the B2B purchase
 * data result (its dialog, openB2bPurchaseDialog, stands nowhere). CheckoutPaymentFragment, the one
 * file that builds CheckoutResultListener, registers kinds 0-7, 9, 11, 12 and 15 only, so this file
 * stays out of the build.
 */
final class CheckoutResultListenerLibrary {
    public int kind;
    public CheckoutPaymentFragment owner;

    public Object invoke(Object first, Object second) {
        int kind = this.kind;
        CheckoutPaymentFragment fragment = this.owner;
        Unit done = Unit.INSTANCE;
        switch(kind) {
            case 8: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.startActivity(new Intent("android.settings.SETTINGS"));
                }
                return done;
            }
            case 10: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                    SelectedPaymentMethod method = (SelectedPaymentMethod) BundleCompat.getParcelable(result, "KEY_RESULT_SELECTED_PAYMENT_METHOD", SelectedPaymentMethod.class);
                    if(method != null) {
                        fragment.getCheckoutViewModel().selectPaymentMethod(method, PostSelectionAction.DO_NOTHING);
                    }
                    else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                return done;
            }
            case 13:
                // Delegates to the fragment's shared error dialog handler.
                CheckoutPaymentFragment.onErrorDialogResult(fragment, ((String) first), ((Bundle) second));
                return done;
            case 14: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                String className = CheckoutPaymentFragment.canonicalClassName;
                // No result code is read. Purchase data present means submitted, and absence
                // resets to Prebooked.
                SelectedPaymentMethod.B2B.PurchaseData data = (SelectedPaymentMethod.B2B.PurchaseData) BundleCompat.getParcelable(result, "RESULT_KEY_B2B_PURCHASE_DATA", SelectedPaymentMethod.B2B.PurchaseData.class);
                if(data != null) {
                    InternationalCheckoutViewModel viewModel = fragment.getCheckoutViewModel();
                    viewModel.getLogger().log("PurchaseProcess: submitB2BPurchaseData()");
                    SelectedPaymentMethod method = viewModel.getSelectedPaymentMethod();
                    // Data may be attached only when the selected method is B2B. It is stored on
                    // that method object before processing relaunches.
                    if(!(method instanceof SelectedPaymentMethod.B2B)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    ((SelectedPaymentMethod.B2B) method).setPurchaseData(data);
                    viewModel.runPurchaseProcess();
                }
                else {
                    fragment.getCheckoutViewModel().resetToPrebooked();
                }
                return done;
            }
            default:
                throw new IllegalStateException("CheckoutResultListenerLibrary kind " + kind);
        }
    }
}
