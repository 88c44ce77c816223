package com.cyletec;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;

/**
 * Connects the ticket offers fragment to the logged-in purchase view model: fragment result keys,
 * flow collectors, and the purchase end and abort steps.
 */
public abstract class PurchaseProcess2 {
    /**
     * Each key has the canonical class name as a prefix so it cannot clash with other result keys
     * in the same FragmentManager. A dialog must send its result with exactly the same key.
     */
    public static final String errorDialogRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_ERROR_DIALOG");
    public static final String cancelPurchaseErrorRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_CANCEL_PURCHASE_ERROR_DIALOG");
    public static final String termsAndConditionsRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_TERMS_AND_CONDITIONS");
    public static final String duplicateTicketRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_DUPLICATE_TICKET");
    public static final String paymentErrorRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_PAYMENT_ERROR_DIALOG");
    public static final String twintNotInstalledRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_TWINT_NOT_INSTALLED_DIALOG");
    public static final String ticketInPastRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_TICKET_IN_PAST_DIALOG");
    public static final String changePaymentMethodRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_CHANGE_PAYMENT_METHOD");
    public static final String invalidPromoRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_INVALID_PROMO_DIALOG");
    public static final String datatransAuthErrorRequestKey = PurchaseProcess2.class.getCanonicalName().concat("REQUEST_KEY_DATATRANS_AUTH_ERROR_DIALOG");
    /**
     * Used both to register and to unregister the saved state provider, so both calls always refer
     * to the same entry.
     */
    public static final String savedStateProviderKey = PurchaseProcess2.class.getCanonicalName().concat("SAVED_STATE_PROVIDER");
    public static final String purchaseInProgressStateKey = PurchaseProcess2.class.getCanonicalName().concat("STATE_KEY_PURCHASE_IN_PROGRESS");

    /**
     * Call this only while the fragment has a view. getViewLifecycleOwner throws an
     * IllegalStateException when the fragment has no view.
     */
    public static void registerResultListeners(TicketOffersFragment2 ticketOffersFragment, ScopedViewModelLazy lazyViewModel) {
        LoggedInPurchaseProcessViewModel loggedInPurchaseProcessViewModel = (LoggedInPurchaseProcessViewModel) lazyViewModel.getValue();
        // registerSavedStateProvider throws when the key is already registered, so any earlier
        // registration is removed first. This makes repeated calls possible.
        ticketOffersFragment.getSavedStateRegistry().unregisterSavedStateProvider(savedStateProviderKey);
        BundleProvider stateBundle = new BundleProvider(1);
        ticketOffersFragment.getSavedStateRegistry().registerSavedStateProvider(savedStateProviderKey, () -> stateBundle.getBundle());
        // One scope is shared by every listener and collector registered below.
        kotlinx.coroutines.Job coroutineScopeCreate = ExecutorFactory.create();
        // The last argument chooses a branch inside the shared listener class. Each key keeps its
        // own number, and two keys with the same number would behave the same way.
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, errorDialogRequestKey, new PurchaseResultListener(loggedInPurchaseProcessViewModel, ticketOffersFragment, coroutineScopeCreate, lazyViewModel, 1));
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, cancelPurchaseErrorRequestKey, new ErrorDialogResultListener(ticketOffersFragment, coroutineScopeCreate, lazyViewModel, 3));
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, ticketInPastRequestKey, new PurchaseResultListener(loggedInPurchaseProcessViewModel, ticketOffersFragment, coroutineScopeCreate, lazyViewModel, 2));
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, paymentErrorRequestKey, new PurchaseResultListener(ticketOffersFragment, loggedInPurchaseProcessViewModel, coroutineScopeCreate, lazyViewModel, 3));
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, twintNotInstalledRequestKey, new ErrorDialogResultListener(ticketOffersFragment, coroutineScopeCreate, lazyViewModel, 4));
        // The Datatrans authorization error (retry / edit payment data), as the checkout's
        // (CheckoutResultListener kind 7): 1 runs the process again, any other result opens the
        // payment method selection, whose answer comes back under changePaymentMethodRequestKey
        // (as ErrorDialogResultListener does for the TWINT error).
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, datatransAuthErrorRequestKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                loggedInPurchaseProcessViewModel.runProcess();
            } else {
                PaymentMethodSelectionDialog selection = ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.PaymentMethodSelection.Target.create(changePaymentMethodRequestKey, false, false);
                FragmentUtils.addFragment(ticketOffersFragment, selection, PaymentMethodSelectionDialog.className);
            }
            return Unit.INSTANCE;
        });
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, changePaymentMethodRequestKey, new PurchaseResultListener(ticketOffersFragment, loggedInPurchaseProcessViewModel, coroutineScopeCreate, lazyViewModel, 4));
        // The terms dialog's answer, as the checkout's (CheckoutResultListener, default kind):
        // accepted preconditions move FailedPreconditions to AcceptedTerms, anything else leaves.
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, termsAndConditionsRequestKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                PurchasePreconditionsUpdateDto preconditions = (PurchasePreconditionsUpdateDto) BundleCompat.getParcelable(result, "KEY_RESULT_PRECONDITIONS", PurchasePreconditionsUpdateDto.class);
                if (preconditions == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                FirebaseCrashlytics.getInstance().log("PurchaseProcess: onTermsAndConditionsAccepted()");
                loggedInPurchaseProcessViewModel.updateState(new LoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms(preconditions));
                return Unit.INSTANCE;
            }
            ticketOffersFragment.getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
        // The duplicate tickets dialog, as the checkout's (CheckoutResultListener kind 1): 1 allows
        // duplicates and runs the step again (the authorization then sends checkForDoublePurchase
        // false); any other answer ends the purchase and leaves the offers as they are.
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, duplicateTicketRequestKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "RESULT_KEY") == 1) {
                loggedInPurchaseProcessViewModel.log("resumePurchaseAllowingDuplicateTickets()");
                loggedInPurchaseProcessViewModel.getPurchaseData().allowDuplicateTickets = true;
                loggedInPurchaseProcessViewModel.runProcess();
            } else {
                endPurchase(coroutineScopeCreate, lazyViewModel, ticketOffersFragment);
            }
            return Unit.INSTANCE;
        });
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, invalidPromoRequestKey, new ErrorDialogResultListener(ticketOffersFragment, coroutineScopeCreate, lazyViewModel, 2));
        LifecycleOwner viewLifecycleOwner = ticketOffersFragment.getViewLifecycleOwner();
        // getClass() throws a NullPointerException right here if the owner is null, instead of
        // failing later inside collect.
        viewLifecycleOwner.getClass();
        // Collection is tied to the view's lifecycle owner, not to the fragment itself.
        // The purchase errors go to the offers screen's error collector (StopListCollector
        // variant 7: the dialogs keyed by the request keys above).
        LifecycleCollector.collect(viewLifecycleOwner, loggedInPurchaseProcessViewModel.getErrors(), coroutineScopeCreate, new StopListCollector(ticketOffersFragment, loggedInPurchaseProcessViewModel, coroutineScopeCreate, lazyViewModel, null, 7));
        LifecycleOwner viewLifecycleOwner2 = ticketOffersFragment.getViewLifecycleOwner();
        viewLifecycleOwner2.getClass();
        LifecycleCollector.collect(viewLifecycleOwner2, loggedInPurchaseProcessViewModel.getBiometric(), coroutineScopeCreate, new PurchaseEventCollector(ticketOffersFragment, coroutineScopeCreate, lazyViewModel, null, 2));
        LifecycleOwner viewLifecycleOwner3 = ticketOffersFragment.getViewLifecycleOwner();
        viewLifecycleOwner3.getClass();
        LifecycleCollector.collect(viewLifecycleOwner3, loggedInPurchaseProcessViewModel.getAcceptTerms(), coroutineScopeCreate, new ResumableTask(ticketOffersFragment, null, 14));
        LifecycleOwner viewLifecycleOwner4 = ticketOffersFragment.getViewLifecycleOwner();
        viewLifecycleOwner4.getClass();
        // The preconditions the purchase loads in FailedPreconditions open the terms dialog, keyed
        // by termsAndConditionsRequestKey (as the checkout's PurchaseFlowLambda kind 3).
        LifecycleCollector.collect(viewLifecycleOwner4, loggedInPurchaseProcessViewModel.getPreconditions(), coroutineScopeCreate, (preconditions, continuation) -> {
            FragmentUtils.showDialog(ticketOffersFragment, ScreenFactory.newPreconditionsFragment(termsAndConditionsRequestKey, (PurchasePreconditionsDto) preconditions), TermsAndConditionsDialogFragment.CLASS_NAME);
            return Unit.INSTANCE;
        });
        LifecycleOwner viewLifecycleOwner6 = ticketOffersFragment.getViewLifecycleOwner();
        viewLifecycleOwner6.getClass();
        LifecycleCollector.collect(viewLifecycleOwner6, loggedInPurchaseProcessViewModel.getGoToTickets(), coroutineScopeCreate, new PurchaseResultContinuation(ticketOffersFragment, coroutineScopeCreate, lazyViewModel, null, 1));
        // Eligibility is checked only once, at registration. If it changes later, this collector
        // is not added or removed.
        if (loggedInPurchaseProcessViewModel.isEligibleForQuickBuy()) {
            LifecycleOwner viewLifecycleOwner7 = ticketOffersFragment.getViewLifecycleOwner();
            viewLifecycleOwner7.getClass();
            LifecycleCollector.collect(viewLifecycleOwner7, loggedInPurchaseProcessViewModel.eventsFlow, coroutineScopeCreate, new PurchaseUiUpdater(ticketOffersFragment, null, 1));
        }
    }

    /**
     * Ends the purchase first and then pops the parent back stack, so the job is cancelled before
     * the fragment leaves.
     */
    public static void abortPurchase(kotlinx.coroutines.Job cancellableJob, ScopedViewModelLazy viewModel, TicketOffersFragment2 fragment) {
        FirebaseCrashlytics.getInstance().log("PurchaseProcess: abort");
        endPurchase(cancellableJob, viewModel, fragment);
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        parentFragmentManager.getClass();
        parentFragmentManager.popBackStack();
    }

    /**
     * Cancels the job, updates uiState, drops the saved state provider and resets the view model,
     * in that order.
     */
    public static void endPurchase(kotlinx.coroutines.Job cancellableJob, ScopedViewModelLazy viewModel, TicketOffersFragment2 fragment) {
        FirebaseCrashlytics.getInstance().log("PurchaseProcess: ended");
        cancellableJob.cancel(null);
        MutableStateFlow mutableStateFlow = fragment.getViewModel().uiState;
        Boolean valueOf = false;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(valueOf);
        // After this, the purchase state is no longer part of the fragment's saved state.
        fragment.getSavedStateRegistry().unregisterSavedStateProvider(savedStateProviderKey);
        viewModel.reset();
    }
}
