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
        // The plain error dialog, as the checkout's (CheckoutResultListener kind 3): 1 runs the
        // process again; any other answer ends the purchase (the logged-in process has no Prebooked
        // to go back to; the offers stay as they are).
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, errorDialogRequestKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                loggedInPurchaseProcessViewModel.runProcess();
            } else {
                endPurchase(coroutineScopeCreate, lazyViewModel, ticketOffersFragment);
            }
            return Unit.INSTANCE;
        });
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, cancelPurchaseErrorRequestKey, new ErrorDialogResultListener(ticketOffersFragment, coroutineScopeCreate, lazyViewModel, 3));
        // The ticket-in-the-past hint (label_purchase_valid_ticket_now), as the checkout's
        // (CheckoutResultListener kind 2): 1 asks for a ticket valid from now and runs the step again
        // (the authorization sends validFromNowTicket); any other answer ends the purchase.
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, ticketInPastRequestKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                loggedInPurchaseProcessViewModel.log("resumePurchaseAllowingTicketsInPast()");
                loggedInPurchaseProcessViewModel.getPurchaseData().validFromNowTicket = true;
                loggedInPurchaseProcessViewModel.runProcess();
            } else {
                endPurchase(coroutineScopeCreate, lazyViewModel, ticketOffersFragment);
            }
            return Unit.INSTANCE;
        });
        // The payment method error, as the checkout's (CheckoutResultListener kind 4), by the
        // buttons StopListCollector variant 7 gives it: 1 edit the payment data / select another
        // method (the selection answers under changePaymentMethodRequestKey), 2 the SwissPass
        // account (Half-Fare Plus without credit), 3 the Boncard site (voucher); 2, 3 and any other
        // answer end the purchase.
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, paymentErrorRequestKey, (requestKey, result) -> {
            int code = TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT");
            if (code == 1) {
                ticketOffersFragment.showErrorDialog(changePaymentMethodRequestKey);
                return Unit.INSTANCE;
            }
            Object selectedPaymentMethod = loggedInPurchaseProcessViewModel.getPurchaseData().paymentMethod.getValue();
            endPurchase(coroutineScopeCreate, lazyViewModel, ticketOffersFragment);
            if (code == 2) {
                ticketOffersFragment.openHalfFarePlusAccount((ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod) selectedPaymentMethod);
            } else if (code == 3) {
                String boncardUrl = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.trim(ticketOffersFragment.getString(ch.sbb.mobile.android.vnext.R.string.url_boncard)).toString(), "\"", "", false);
                // Prepend a scheme when the configured URL has none
                android.net.Uri uri = android.net.Uri.parse(!kotlin.text.StringsKt.contains(boncardUrl, "://", false) ? "http://".concat(boncardUrl) : boncardUrl);
                ticketOffersFragment.startActivity(new android.content.Intent("android.intent.action.VIEW", uri));
            }
            return Unit.INSTANCE;
        });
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
        // The payment method selection opened from the error dialogs above: the stalled purchase
        // ends, and a confirmed method goes the offers screen's way for a selection made before
        // buying (PurchaseProcessResultListener kind 5, onPaymentMethodSelected: reload on other B2B
        // data, else a new logged-in purchase with that method); a cancelled selection only ends it.
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, changePaymentMethodRequestKey, (requestKey, result) -> {
            endPurchase(coroutineScopeCreate, lazyViewModel, ticketOffersFragment);
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                ticketOffersFragment.onPaymentMethodSelected(ParcelableCompatKt.getParcelableCompat(result, "KEY_RESULT_SELECTED_PAYMENT_METHOD", ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod.class));
            }
            return Unit.INSTANCE;
        });
        // The terms dialog's answer, as the checkout's (CheckoutResultListener, default kind):
        // accepted preconditions move FailedPreconditions to AcceptedTerms, anything else leaves.
        FragmentResultHandler.setFragmentResultListener(ticketOffersFragment, termsAndConditionsRequestKey, (requestKey, result) -> {
            if (TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                PurchasePreconditionsUpdateDto preconditions = BundleCompat.getParcelable(result, "KEY_RESULT_PRECONDITIONS", PurchasePreconditionsUpdateDto.class);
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
        // The payment authentication an Authorized purchase asks for (PurchaseEventCollector 2
        // stands in no version): the Datatrans transaction; a cancelled one ends the purchase, as
        // the other answers that leave it do.
        LifecycleCollector.collect(viewLifecycleOwner2, loggedInPurchaseProcessViewModel.getBiometric(), coroutineScopeCreate, (event, continuation) -> {
            loggedInPurchaseProcessViewModel.startPaymentTransaction(() -> {
                endPurchase(coroutineScopeCreate, lazyViewModel, ticketOffersFragment);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // With biometric confirmation on, a verified purchase waits in BiometricAuthentication for
        // the confirm event: the user's biometrics are asked for; recognised, the purchase is
        // confirmed, an error or a cancelled prompt goes back to the verified payment method.
        LifecycleCollector.collect(ticketOffersFragment.getViewLifecycleOwner(), loggedInPurchaseProcessViewModel.getConfirm(), coroutineScopeCreate, (event, continuation) -> {
            androidx.biometric.BiometricPrompt prompt = new androidx.biometric.BiometricPrompt(ticketOffersFragment,
                    androidx.core.content.ContextCompat.getMainExecutor(ticketOffersFragment.requireContext()),
                    new androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
                            loggedInPurchaseProcessViewModel.updateState(LoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE);
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence message) {
                            loggedInPurchaseProcessViewModel.resetPurchase();
                        }
                    });
            prompt.authenticate(new androidx.biometric.BiometricPrompt.PromptInfo.Builder()
                    .setTitle(ticketOffersFragment.getString(ch.sbb.mobile.android.vnext.R.string.label_buyticket))
                    .setNegativeButtonText(ticketOffersFragment.getString(ch.sbb.mobile.android.vnext.R.string.cancel))
                    .build());
            return Unit.INSTANCE;
        });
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
        // is not added or removed. A quick buy opens no confirmation sheet, so the offers screen's
        // loading view shows while the purchase is processed (the other version's PurchaseUiUpdater
        // kind 1 over a PurchaseLoadState eventsFlow, which stand in no version: the processing flow
        // is the same job).
        if (loggedInPurchaseProcessViewModel.isEligibleForQuickBuy()) {
            LifecycleOwner viewLifecycleOwner7 = ticketOffersFragment.getViewLifecycleOwner();
            viewLifecycleOwner7.getClass();
            LifecycleCollector.collect(viewLifecycleOwner7, loggedInPurchaseProcessViewModel.getProcessingFlow(), coroutineScopeCreate, (processing, continuation) -> {
                ticketOffersFragment.getBinding().loadingView.setVisibility(Boolean.TRUE.equals(processing) ? android.view.View.VISIBLE : android.view.View.GONE);
                return Unit.INSTANCE;
            });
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
     * Cancels the job, drops the saved state provider and resets the view model, in that order.
     */
    public static void endPurchase(kotlinx.coroutines.Job cancellableJob, ScopedViewModelLazy viewModel, TicketOffersFragment2 fragment) {
        FirebaseCrashlytics.getInstance().log("PurchaseProcess: ended");
        cancellableJob.cancel(null);
        // (The offers view model's uiState flag was set to false here: no version of TicketOptionsViewModel has it,
        // and nothing reads one.)
        // After this, the purchase state is no longer part of the fragment's saved state.
        fragment.getSavedStateRegistry().unregisterSavedStateProvider(savedStateProviderKey);
        // The confirmation sheet ends with the purchase: it closes itself only on its view model's
        // goToTickets, which the view model reset below never sends (a declined payment's error
        // left it open under the next purchase's sheet).
        androidx.fragment.app.Fragment sheet = fragment.getParentFragmentManager().findFragmentByTag(PurchaseConfirmationFragment3.TAG);
        if (sheet != null) ((PurchaseConfirmationFragment3) sheet).dismiss();
        viewModel.reset();
    }
}
