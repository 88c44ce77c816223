/*
 * Click handler for the payment-method dialog, with mode choosing the action. In mode 0 it hides
 * the summary and action views (visibility 8, GONE), shows the phone number input (0, VISIBLE),
 * configures it with the view model's label, hint and rule, and focuses it. In any other mode it
 * compares the entered text with the payment method's phone number: if they differ, the view
 * model's state gets the loading value and a CoroutineTaskRunner with the text is launched in the
 * view model's scope on the IO dispatcher; if they match, the dialog is dismissed.
 */
package com.cyletec;

import kotlinx.coroutines.Dispatchers;
import android.view.View;

import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TextInputClickListener implements View.OnClickListener {
    public final int mode;
    public final ManagePaymentMethodDialogBinding binding;
    public final ManagePaymentMethodDialog fragment;

    public TextInputClickListener(ManagePaymentMethodDialogBinding binding, ManagePaymentMethodDialog managePaymentMethodDialog, int i) {
        this.mode = i;
        this.binding = binding;
        this.fragment = managePaymentMethodDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ManagePaymentMethodDialog dialog = this.fragment;
        ManagePaymentMethodDialogBinding binding = this.binding;
        switch (i) {
            case 0:
                {
                    String tag = ManagePaymentMethodDialog.canonicalName;
                    binding.summaryView.setVisibility(8);
                    SbbTextInputLayout phoneNumberTextInputLayout = binding.phoneNumberInput;
                    phoneNumberTextInputLayout.setVisibility(0);
                    binding.actionView.setVisibility(8);
                    SbbTextInputLayout.configure(phoneNumberTextInputLayout, dialog.getViewModel().inputLabel, dialog.getViewModel().inputHint, dialog.getViewModel().inputRule, 8);
                    phoneNumberTextInputLayout.requestInputFocus();
                    return;
                }
            default:
                {
                    String tag = ManagePaymentMethodDialog.canonicalName;
                    // Intrinsics.areEqual treats two nulls as equal, so an empty input matching a
                    // missing number also just dismisses.
                    if (!Intrinsics.areEqual(binding.phoneNumberInput.getText(), dialog.getPaymentMethod().getPhoneNumber())) {
                        PaymentMethodsLoaderState viewModel = dialog.getViewModel();
                        String text = binding.phoneNumberInput.getText();
                        // The loading state is published before the coroutine starts, so the UI
                        // shows it while the IO work runs.
                        viewModel.state.a(DepartureTableLoading.INSTANCE);
                        yw0 scope = etf.i(viewModel);
                        hx1 dispatcher = ra2.a;
                        xqf.d(scope, Dispatchers.getIO(), null, new CoroutineTaskRunner(viewModel, text, null, 8), 2);
                    } else {
                        dialog.dismissAllowingStateLoss();
                    }
                    return;
                }
        }
    }
}
