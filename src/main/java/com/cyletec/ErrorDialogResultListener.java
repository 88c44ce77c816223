/*
 * Reacts to error dialog results on the ticket offers screen, with the variant choosing both the
 * cleanup and the follow-up. Variants 0 and 1 first close the payment dialogs through
 * PaymentDialogs, and variants 2 and 3 first abort the purchase through PurchaseProcess2. All four
 * act further only when the result is 1: variants 0 and 3 navigate back, and variants 1 and 2
 * reload the offers. Any other variant opens the payment method picker on result 1 and aborts the
 * purchase on any other result.
 */
package com.cyletec;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ErrorDialogResultListener implements Function2 {

    public final int variant;
    public final TicketOffersFragment2 fragment;
    public final kotlinx.coroutines.Job viewModel;
    public final ScopedViewModelLazy navigator;

    /**
     * The Job and the lazy view model are only passed on to the dismiss and abort helpers.
     */
    public ErrorDialogResultListener(TicketOffersFragment2 hostFragment, kotlinx.coroutines.Job coroutineScope, ScopedViewModelLazy lazyViewModel, int i) {
        this.variant = i;
        this.fragment = hostFragment;
        this.viewModel = coroutineScope;
        this.navigator = lazyViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ScopedViewModelLazy lazyViewModel = this.navigator;
        kotlinx.coroutines.Job coroutineScope = this.viewModel;
        TicketOffersFragment2 hostFragment = this.fragment;
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                // Runs for every result, before the result is read, so the dialogs close even when
                // the user does not confirm.
                PaymentDialogs.dismissWithBackStack(coroutineScope, lazyViewModel, hostFragment);
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    FragmentManager parentFragmentManager = hostFragment.getParentFragmentManager();
                    // When the connection overview is on the parent back stack, popping with flag
                    // 0 removes the entries above it and leaves the overview showing. Without it,
                    // the host's own back stack is popped.
                    if (FragmentManagerUtils.getFragmentTags(parentFragmentManager).contains(ConnectionOverviewFragment.CANONICAL_NAME)) {
                        hostFragment.getParentFragmentManager().popBackStack(ConnectionOverviewFragment.CANONICAL_NAME, 0);
                    } else {
                        hostFragment.popHostBackStack();
                    }
                }
                return unit;
            case 1:
                PaymentDialogs.dismissWithBackStack(coroutineScope, lazyViewModel, hostFragment);
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    // The retry loads the offers afresh (the catalogue dropped, trip type and class kept).
                    hostFragment.getViewModel().resetCatalogue();
                    hostFragment.getViewModel().reloadOffers(false);
                }
                return unit;
            case 2:
                PurchaseProcess2.abortPurchase(coroutineScope, lazyViewModel, hostFragment);
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    // The retry loads the offers afresh (the catalogue dropped, trip type and class kept).
                    hostFragment.getViewModel().resetCatalogue();
                    hostFragment.getViewModel().reloadOffers(false);
                }
                return unit;
            case 3:
                PurchaseProcess2.abortPurchase(coroutineScope, lazyViewModel, hostFragment);
                if (bundle.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    FragmentManager parentFragmentManager2 = hostFragment.getParentFragmentManager();
                    // The same back navigation as variant 0, but after aborting the purchase
                    // rather than dismissing the dialogs.
                    if (FragmentManagerUtils.getFragmentTags(parentFragmentManager2).contains(ConnectionOverviewFragment.CANONICAL_NAME)) {
                        hostFragment.getParentFragmentManager().popBackStack(ConnectionOverviewFragment.CANONICAL_NAME, 0);
                    } else {
                        hostFragment.popHostBackStack();
                    }
                }
                return unit;
            default:
                // Here the result is read through TextUtils2 with the request key, instead of
                // straight from the bundle.
                if (TextUtils2.getBundleInt(str, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    String className = PaymentMethodSelectionDialog.className;
                    PaymentMethodSelectionDialog createTransition = ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelection.Target.create(PurchaseProcess2.changePaymentMethodRequestKey, false, false);
                    String className2 = PaymentMethodSelectionDialog.className;
                    // The picker is created with changePaymentMethodRequestKey and added to the
                    // host fragment under the picker's class name.
                    FragmentUtils.addFragment(hostFragment, createTransition, className2);
                } else {
                    PurchaseProcess2.abortPurchase(coroutineScope, lazyViewModel, hostFragment);
                }
                return unit;
        }
    }
}
