package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;
import kotlin.Unit;

public abstract class PaymentDialogs {
    public static final String cancelPurchaseErrorDialogKey;
    public static final String datatransAuthErrorDialogKey;
    public static final String errorDialogKey;
    public static final String invalidPromoDialogKey;
    public static final String paymentErrorDialogKey;
    public static final String purchaseInProgressStateKey;
    public static final String savedStateProviderKey;
    public static final String ticketInPastDialogKey;
    public static final String twintNotInstalledDialogKey;

    static {
        String canonicalName = PaymentDialogs.class.getCanonicalName();
        canonicalName.getClass();
        errorDialogKey = canonicalName.concat("REQUEST_KEY_ERROR_DIALOG");
        cancelPurchaseErrorDialogKey = canonicalName.concat("REQUEST_KEY_CANCEL_PURCHASE_ERROR_DIALOG");
        ticketInPastDialogKey = canonicalName.concat("REQUEST_KEY_TICKET_IN_PAST_DIALOG");
        paymentErrorDialogKey = canonicalName.concat("REQUEST_KEY_PAYMENT_ERROR_DIALOG");
        twintNotInstalledDialogKey = canonicalName.concat("REQUEST_KEY_TWINT_NOT_INSTALLED_DIALOG");
        invalidPromoDialogKey = canonicalName.concat("REQUEST_KEY_INVALID_PROMO_DIALOG");
        datatransAuthErrorDialogKey = canonicalName.concat("REQUEST_KEY_DATATRANS_AUTH_ERROR_DIALOG");
        savedStateProviderKey = canonicalName.concat("SAVED_STATE_PROVIDER");
        purchaseInProgressStateKey = canonicalName.concat("STATE_KEY_PURCHASE_IN_PROGRESS");
    }

    public static void bindPaymentDialogs(TicketOffersFragment2 ticketOffersFragment2, ScopedViewModelLazy lazyViewModel) {
        lazyViewModel.getClass();
        GuestPurchaseProcessViewModel guestPurchaseProcessViewModel = (GuestPurchaseProcessViewModel) lazyViewModel.getValue();
        ticketOffersFragment2.getSavedStateRegistry().unregisterSavedStateProvider(savedStateProviderKey);
        BundleProvider stateBundle = new BundleProvider(0);
        ticketOffersFragment2.getSavedStateRegistry().registerSavedStateProvider(savedStateProviderKey, () -> stateBundle.getBundle());
        kotlinx.coroutines.Job jobHandle = ExecutorFactory.create();
        // The answers to the dialogs StopListCollector variant 5 shows for the guest purchase (the
        // other version's PaymentDialogListener, PaymentStateListener and e17 kinds stand in no
        // version), as the checkout answers the same dialogs (CheckoutResultListener kinds 2-4, 6, 7):
        // the guest process has no Prebooked; its Started state is the payment method choice.
        // The plain error: 1 runs the step again, anything else ends the guest purchase.
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, errorDialogKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                guestPurchaseProcessViewModel.resumePurchase();
            } else {
                clearPaymentState(jobHandle, lazyViewModel, ticketOffersFragment2);
            }
            return Unit.INSTANCE;
        });
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, cancelPurchaseErrorDialogKey, new ErrorDialogResultListener(ticketOffersFragment2, jobHandle, lazyViewModel, 0));
        // The ticket in the past: 1 asks for a ticket valid from now and authorizes again; anything
        // else goes back to the payment method choice.
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, ticketInPastDialogKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                guestPurchaseProcessViewModel.purchaseData.requestValidFromNowTicket = true;
                guestPurchaseProcessViewModel.resumePurchase();
            } else {
                guestPurchaseProcessViewModel.resetPurchaseState();
            }
            return Unit.INSTANCE;
        });
        // The payment method error (label_editpaymentdata, or for a voucher select other method /
        // 3 the Boncard site): back to the payment method choice; 3 also opens the Boncard site.
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, paymentErrorDialogKey, (requestKey, result) -> {
            guestPurchaseProcessViewModel.resetPurchaseState();
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 3) {
                String boncardUrl = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(ticketOffersFragment2.getString(ch.sbb.mobile.android.vnext.R.string.url_boncard)).toString(), "\"", "", false);
                // Prepend a scheme when the configured URL has none
                android.net.Uri uri = android.net.Uri.parse(!kotlin.text.StringsKt.contains(boncardUrl, "://", false) ? "http://".concat(boncardUrl) : boncardUrl);
                ticketOffersFragment2.startActivity(new android.content.Intent("android.intent.action.VIEW", uri));
            }
            return Unit.INSTANCE;
        });
        // TWINT not installed (label_editpaymentdata): 1 goes back to the payment method choice,
        // anything else ends the guest purchase.
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, twintNotInstalledDialogKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                guestPurchaseProcessViewModel.resetPurchaseState();
            } else {
                clearPaymentState(jobHandle, lazyViewModel, ticketOffersFragment2);
            }
            return Unit.INSTANCE;
        });
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, invalidPromoDialogKey, new ErrorDialogResultListener(ticketOffersFragment2, jobHandle, lazyViewModel, 1));
        // The Datatrans authorization error (label_retrypurchase / label_editpaymentdata): 1 runs
        // the payment again, anything else goes back to the payment method choice.
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, datatransAuthErrorDialogKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                guestPurchaseProcessViewModel.resumePurchase();
            } else {
                guestPurchaseProcessViewModel.resetPurchaseState();
            }
            return Unit.INSTANCE;
        });
        // (A collector of the guest process's state, LifecycleStateCollector kind 0 over a stateFlow,
        // stood here: both stand in no version, and nothing tells what the screen did per state.)
        LifecycleOwner viewLifecycleOwner2 = ticketOffersFragment2.getViewLifecycleOwner();
        viewLifecycleOwner2.getClass();
        LifecycleCollector.collect(viewLifecycleOwner2, guestPurchaseProcessViewModel.errorEventsFlow, jobHandle, new StopListCollector(ticketOffersFragment2, guestPurchaseProcessViewModel, jobHandle, lazyViewModel, null, 5));
        LifecycleOwner viewLifecycleOwner3 = ticketOffersFragment2.getViewLifecycleOwner();
        viewLifecycleOwner3.getClass();
        LifecycleCollector.collect(viewLifecycleOwner3, guestPurchaseProcessViewModel.navigationEventsFlow, jobHandle, new PurchaseResultContinuation(ticketOffersFragment2, jobHandle, lazyViewModel, null, 0));
    }

    public static final void dismissWithBackStack(kotlinx.coroutines.Job cancellableJob, ScopedViewModelLazy lazyViewModel, TicketOffersFragment2 ticketOffersFragment2) {
        clearPaymentState(cancellableJob, lazyViewModel, ticketOffersFragment2);
        androidx.fragment.app.FragmentManager parentFragmentManager = ticketOffersFragment2.getParentFragmentManager();
        parentFragmentManager.getClass();
        FragmentNavigation.navigateBack(parentFragmentManager, null);
    }

    public static final void clearPaymentState(kotlinx.coroutines.Job cancellableJob, ScopedViewModelLazy lazyViewModel, TicketOffersFragment2 ticketOffersFragment2) {
        ticketOffersFragment2.getSavedStateRegistry().unregisterSavedStateProvider(savedStateProviderKey);
        cancellableJob.cancel(null);
        // The guest's sheets end with the purchase, as PurchaseProcess2.endPurchase ends the confirmation.
        for (String tag : new String[] {GuestProfileDialog2.TAG, PaymentMethodsFragment.TAG}) {
            androidx.fragment.app.Fragment sheet = ticketOffersFragment2.getParentFragmentManager().findFragmentByTag(tag);
            if (sheet != null) ((androidx.fragment.app.DialogFragment) sheet).dismiss();
        }
        lazyViewModel.reset();
    }
}
