package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;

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
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, errorDialogKey, new PaymentDialogListener(guestPurchaseProcessViewModel, ticketOffersFragment2, jobHandle, lazyViewModel, 0));
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, cancelPurchaseErrorDialogKey, new ErrorDialogResultListener(ticketOffersFragment2, jobHandle, lazyViewModel, 0));
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, ticketInPastDialogKey, new PaymentStateListener(guestPurchaseProcessViewModel, 0));
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, paymentErrorDialogKey, new e17(12, guestPurchaseProcessViewModel, ticketOffersFragment2));
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, twintNotInstalledDialogKey, new PaymentDialogListener(guestPurchaseProcessViewModel, ticketOffersFragment2, jobHandle, lazyViewModel, 1));
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, invalidPromoDialogKey, new ErrorDialogResultListener(ticketOffersFragment2, jobHandle, lazyViewModel, 1));
        CoroutineUtils2.registerResultListener(ticketOffersFragment2, datatransAuthErrorDialogKey, new PaymentStateListener(guestPurchaseProcessViewModel, 1));
        LifecycleOwner viewLifecycleOwner = ticketOffersFragment2.getViewLifecycleOwner();
        viewLifecycleOwner.getClass();
        LifecycleCollector.collect(viewLifecycleOwner, guestPurchaseProcessViewModel.stateFlow, jobHandle, new LifecycleStateCollector(ticketOffersFragment2, jobHandle, lazyViewModel, null, 0));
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
        lazyViewModel.reset();
    }
}
