/*
 * Handles fragment results for a Park and Rail purchase: invoke gets a request key and a result
 * Bundle, reads a result code from it, and kind decides which dialog's answer it is. Kinds 0 and 1
 * answer error dialogs by retrying, switching payment method or leaving; kind 2 applies a chosen
 * payment method, kind 3 accepted terms, and any other kind a duplicate-ticket prompt. Each path
 * either moves the view model's purchase state machine on or ends the flow through
 * PurchaseNavigation.finishFlow, then returns Unit.INSTANCE.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import androidx.core.os.BundleCompat;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * kind is fixed at construction and selects the branch in invoke; the other fields are shared by
 * every branch.
 */
public final class ParkAndRailOfferResultListener implements Function2 {
    public final int kind;
    public final ParkAndRailOfferFragment fragment;
    public final ParkAndRailLoggedInPurchaseProcessViewModel viewModel;
    public final kotlinx.coroutines.Job navigator;
    public final ScopedViewModelLazy helper;

    public ParkAndRailOfferResultListener(ParkAndRailOfferFragment fragment, ParkAndRailLoggedInPurchaseProcessViewModel viewModel, kotlinx.coroutines.Job navigator, ScopedViewModelLazy helper, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.helper = helper;
    }

    /**
     * Same as the other constructor with the view model and fragment parameters in swapped order.
     */
    public ParkAndRailOfferResultListener(ParkAndRailLoggedInPurchaseProcessViewModel viewModel, ParkAndRailOfferFragment fragment, kotlinx.coroutines.Job navigator, ScopedViewModelLazy helper, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.navigator = navigator;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        // Passed as the last argument to isReachable in the Prebooked checks of kind 2 and the
        // default kind.
        EmptySet noneValue = EmptySet.INSTANCE;
        ParkAndRailLoggedInPurchaseProcessViewModel viewModel = this.viewModel;
        kotlinx.coroutines.Job navigator = this.navigator;
        ParkAndRailOfferFragment fragment = this.fragment;
        ScopedViewModelLazy helper = this.helper;
        switch (kind) {
            case 0:
                // p0 is cast to String and p1 to Bundle; result 1 reruns the purchase process, and
                // any other answer ends the flow.
                if (TextUtils2.getBundleInt((String) p0, (Bundle) p1, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    viewModel.runPurchaseProcess();
                    return Unit.INSTANCE;
                }
                PurchaseNavigation.finishFlow(navigator, fragment, helper);
                return Unit.INSTANCE;
            case 1:
                // Codes 1, 2 and 3 each choose an action; any other value just ends the flow.
                int resultCode = TextUtils2.getBundleInt((String) p0, (Bundle) p1, "KEY_ERROR_DIALOG_RESULT");
                if (resultCode == 1) {
                    // Another payment method: the Park and Rail scoped selection dialog, whose answer
                    // comes back under the key kind 2 is registered on.
                    PaymentMethodSelectionDialog dialog = new PaymentMethodSelectionDialog();
                    Bundle dialogArgs = new Bundle();
                    dialogArgs.putString("ARG_REQUEST_KEY", PurchaseProcessKeys.KEY_PURCHASE_RESULT);
                    dialogArgs.putSerializable("ARG_PAYMENT_METHOD_SCOPE", ProductType.PARKANDRAIL);
                    dialog.setArguments(dialogArgs);
                    FragmentUtils.addFragment(fragment, dialog, PaymentMethodSelectionDialog.className);
                } else if (resultCode != 2) {
                    if (resultCode == 3) {
                        PurchaseNavigation.finishFlow(navigator, fragment, helper);
                        String boncardUrl = StringsKt.trim(fragment.getString(StringResourceIds2.url_boncard)).toString();
                        String normalizedBoncardUrl = StringsKt.replace(boncardUrl, "\"", "", false);
                        Uri boncardUri = Uri.parse(!StringsKt.contains(normalizedBoncardUrl, "://", false) ? "http://".concat(normalizedBoncardUrl) : normalizedBoncardUrl);
                        // Opened with an ACTION_VIEW intent after the flow has already been
                        // finished.
                        fragment.startActivity(new Intent("android.intent.action.VIEW", boncardUri));
                    } else {
                        PurchaseNavigation.finishFlow(navigator, fragment, helper);
                    }
                } else {
                    PurchaseNavigation.finishFlow(navigator, fragment, helper);
                    // The click is tracked before PurchaseRetryCoroutine, given the fragment and
                    // view model, is launched in AppScopes.scope with an empty context and default
                    // start.
                    Tracker tracker = Tracker.DEFAULT_CONFIG.getInstance(fragment.requireContext());
                    tracker.trackClick(new TrackingClick("Zum SwissPass-Konto", new TrackingScreen("Halbtax PLUS fehlendes Guthaben", false, null, null, null, 30), null, null, null, 60));
                    kotlinx.coroutines.BuildersKt.launch(AppScopes.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseRetryCoroutine(fragment, viewModel, null));
                }
                return Unit.INSTANCE;
            case 2:
                String str = (String) p0;
                Bundle bundle = (Bundle) p1;
                // Only result code 1 carries a selection; any other code ends the flow.
                if (TextUtils2.getBundleInt(str, bundle, "KEY_RESULT_CODE") == 1) {
                    Class cls = SelectedPaymentMethod.class;
                    // BundleCompat.getParcelable reads the entry with a class check across Android
                    // API levels and gives null when it is missing.
                    Parcelable parcelableCompat = (Parcelable) BundleCompat.getParcelable(bundle, "KEY_RESULT_SELECTED_PAYMENT_METHOD", cls);
                    if (parcelableCompat != null) {
                        SelectedPaymentMethod selectedPaymentMethod = (SelectedPaymentMethod) parcelableCompat;
                        // The card stack shows the account's payment method again.
                        fragment.getOfferViewModel().refreshAccount();
                        // The running purchase is kept only when both the new choice and the
                        // current selection are B2C; otherwise the flow ends and a new logged-in
                        // purchase starts with the chosen method.
                        if (!(selectedPaymentMethod instanceof SelectedPaymentMethod.B2C) || !(viewModel.getSelectedPaymentMethod().getValue() instanceof SelectedPaymentMethod.B2C)) {
                            PurchaseNavigation.finishFlow(navigator, fragment, helper);
                            fragment.purchaseAsLoggedInUser(selectedPaymentMethod);
                            return Unit.INSTANCE;
                        }
                        FirebaseCrashlytics.getInstance().log("PurchaseProcess: replacePaymentMethod()");
                        PurchaseProcess purchaseState = viewModel.getStateMachine();
                        ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState state = (ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState) purchaseState.getValue();
                        // The purchase must already be prebooked (or further) before the payment method is replaced.
                        if (state.getClass() != ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class
                                && !purchaseState.isReachable(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class),
                                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(state.getClass()), noneValue)) {
                            // A state before Prebooked is reported to the state machine with both
                            // names, e.g. a current Idle state gives State Idle is not at or after
                            // Prebooked.
                            purchaseState.reportError("State " + purchaseState.getValue().getClass().getSimpleName() + " is not at or after "
                                    + ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class.getSimpleName());
                        }
                        // Stored on the purchase before moving to Confirmed, whose step runs on
                        // that state change.
                        viewModel.getPurchase().selectedPaymentMethod.setValue(selectedPaymentMethod);
                        // Moving on to Confirmed runs its step (the payment starts).
                        viewModel.setPurchaseState(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE);
                        return Unit.INSTANCE;
                    }
                    // A success code without a selected method in the bundle goes to
                    // Logger5.throwIllegalState.
                    Logger5.throwIllegalState("Required value was null.");
                    return null;
                }
                PurchaseNavigation.finishFlow(navigator, fragment, helper);
                return Unit.INSTANCE;
            case 3:
                String str2 = (String) p0;
                Bundle bundle2 = (Bundle) p1;
                if (TextUtils2.getBundleInt(str2, bundle2, "KEY_RESULT_CODE") == 1) {
                    Class cls2 = PurchasePreconditionsUpdateDto.class;
                    // The updated preconditions come back as a PurchasePreconditionsUpdateDto
                    // under KEY_RESULT_PRECONDITIONS.
                    Parcelable parcelableCompat2 = (Parcelable) BundleCompat.getParcelable(bundle2, "KEY_RESULT_PRECONDITIONS", cls2);
                    if (parcelableCompat2 != null) {
                        PurchasePreconditionsUpdateDto dto = (PurchasePreconditionsUpdateDto) parcelableCompat2;
                        FirebaseCrashlytics.getInstance().log("PurchaseProcess: onTermsAndConditionsAccepted()");
                        // Accepting terms is only valid from FailedPreconditions; requireState
                        // checks that before the state becomes AcceptedTerms carrying the updated
                        // preconditions.
                        viewModel.getStateMachine().requireState(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions.class));
                        viewModel.setPurchaseState(new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms(dto));
                        return Unit.INSTANCE;
                    }
                    // As in kind 2, a success code with no payload goes to
                    // Logger5.throwIllegalState.
                    Logger5.throwIllegalState("Required value was null.");
                    return null;
                }
                PurchaseNavigation.finishFlow(navigator, fragment, helper);
                return Unit.INSTANCE;
            default:
                // This prompt reports under RESULT_KEY rather than the keys read by the other
                // kinds.
                if (TextUtils2.getBundleInt((String) p0, (Bundle) p1, "RESULT_KEY") == 1) {
                    FirebaseCrashlytics.getInstance().log("PurchaseProcess: resumePurchaseAllowingDuplicateTickets()");
                    // The allowance is set on the purchase before the process reruns, so the rerun
                    // sees it.
                    viewModel.getPurchase().allowDuplicateTickets = true;
                    PurchaseProcess purchaseState = viewModel.getStateMachine();
                    // An Idle machine skips the ordering check and simply reruns.
                    if (!(purchaseState.getValue() instanceof ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Idle)) {
                        ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState state = (ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState) purchaseState.getValue();
                        // Resuming requires the purchase to be prebooked (or further).
                        if (state.getClass() != ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class
                                && !purchaseState.isReachable(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class),
                                        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(state.getClass()), noneValue)) {
                            purchaseState.reportError("State " + purchaseState.getValue().getClass().getSimpleName() + " is not at or after "
                                    + ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class.getSimpleName());
                        }
                    }
                    viewModel.runPurchaseProcess();
                } else {
                    // Declining the duplicate ends the flow without touching the purchase.
                    PurchaseNavigation.finishFlow(navigator, fragment, helper);
                }
                return Unit.INSTANCE;
        }
    }
}
