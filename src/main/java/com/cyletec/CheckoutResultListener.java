/*
 * Dispatches fragment-result callbacks from the checkout payment screen's error dialogs and
 * selection screens to its checkout view model, one branch per kind. Most branches read an integer
 * answer through TextUtils2.getBundleInt and treat 1 as the positive answer, which resumes,
 * retries or restarts the purchase. Other answers mostly reset the purchase to prebooked or pop
 * the back stack. Several branches check the current purchase state first (requireState,
 * isReachable), so a resumed step runs only from the state it expects. The guest payment paths
 * open either the total price sheet built by newTotalPriceFragment or the credit card screen,
 * depending on the selected guest payment type.
 */
package com.cyletec;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.PostSelectionAction;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import java.util.ArrayList;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * One listener class serves many fragment-result callbacks. kind picks the branch, and owner is
 * the fragment whose checkout view model each branch drives. Each branch reads the request key and
 * result bundle, then returns Unit. A failed requirement throws IllegalArgumentException.
 */
public final class CheckoutResultListener implements Function2 {
    /**
     * Selects the branch in invoke. Kinds 8, 10, 13 and 14 throw IllegalStateException, and any
     * value not matched by a case, such as 15 or -1, runs the terms-and-conditions branch under
     * default.
     */
    public final int kind;
    /**
     * Fragment whose checkout view model, ticketing view model, fragment manager, context and
     * activity the branches use.
     */
    public final CheckoutPaymentFragment owner;

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        CheckoutPaymentFragment fragment = this.owner;
        // Every branch that completes returns this Unit, the result Function2 must give back for a
        // Kotlin lambda with no value.
        Unit done = Unit.INSTANCE;
        switch(kind) {
            case 0: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 0: answer 1 loads the payment data again; any other answer does nothing.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.prefetchPaymentData();
                }
                return done;
            }
            case 1: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 1: answer 1 lets the purchase go on even though duplicate tickets were
                // found; any other answer resets the checkout to the prebooked state.
                if(TextUtils2.getBundleInt(requestKey, result, "RESULT_KEY") == 1) {
                    InternationalCheckoutViewModel viewModel = fragment.getCheckoutViewModel();
                    // The session is read before the state checks because its quick-buy and
                    // biometric flags feed the direct purchase below.
                    Cache session = viewModel.getAccountSession();
                    viewModel.getLogger().log("PurchaseProcess: resumePurchaseAllowingDuplicateTickets()");
                    PurchaseProcess process = viewModel.getPurchaseState();
                    BaseState state = process.getValue();
                    // The state must be Prebooked itself or one that isReachable accepts for
                    // Prebooked. Otherwise the error is reported and the branch throws before the
                    // duplicate flag is set.
                    if(state.getClass() != BaseCheckoutViewModel.PurchaseState.Prebooked.class) {
                        if(!process.isReachable(JvmClassMappingKt.getKotlinClass(BaseCheckoutViewModel.PurchaseState.Prebooked.class), JvmClassMappingKt.getKotlinClass(state.getClass()), SetsKt.emptySet())) {
                            process.reportError("State " + process.getValue().getClass().getSimpleName() + " is not at or after " + BaseCheckoutViewModel.PurchaseState.Prebooked.class.getSimpleName());
                            throw null;
                        }
                    }
                    // The flag is set before either purchase path starts, so whichever path runs
                    // sees duplicates allowed.
                    viewModel.setAllowDuplicateTickets(true);
                    // If the state is still exactly Prebooked, the purchase runs directly with the
                    // session's quick-buy and biometric settings and the selected method; in a
                    // later state, the purchase process is run instead.
                    if(process.getValue() instanceof BaseCheckoutViewModel.PurchaseState.Prebooked) {
                        viewModel.purchaseAsLoggedInUser(session.isQuickBuyEnabled(), session.isBiometricAuthEnabled(), viewModel.getSelectedPaymentMethod());
                    }
                    else {
                        viewModel.runPurchaseProcess();
                    }
                    return done;
                }
                fragment.getCheckoutViewModel().resetToPrebooked();
                return done;
            }
            case 2: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 2: answer 1 retries with tickets valid from now. The Idle requirement is
                // checked before the flag changes. Any other answer leaves the checkout by popping
                // the parent back stack.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    InternationalCheckoutViewModel viewModel = fragment.getCheckoutViewModel();
                    viewModel.getLogger().log("PurchaseProcess: resumePurchaseAllowingTicketsInPast()");
                    viewModel.getPurchaseState().requireState(JvmClassMappingKt.getKotlinClass(BaseCheckoutViewModel.PurchaseState.Idle.class));
                    viewModel.setRequestValidFromNow(true);
                    viewModel.runPurchaseProcess();
                }
                else {
                    fragment.getParentFragmentManager().popBackStack();
                }
                return done;
            }
            case 3: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 3: answer 1 runs the purchase process again; any other answer resets to
                // prebooked.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.getCheckoutViewModel().runPurchaseProcess();
                }
                else {
                    fragment.getCheckoutViewModel().resetToPrebooked();
                }
                return done;
            }
            case 4: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 4 branches on three answer codes. Code 1 starts the change of payment
                // method. Code 2 resets and, for international checkouts, tracks a click and
                // launches HalfFarePlusSuspendLambda. Code 3 resets and opens the Boncard link.
                // Any other code only resets.
                int code = TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT");
                if(code != 1) {
                    if(code != 2) {
                        if(code != 3) {
                            fragment.getCheckoutViewModel().resetToPrebooked();
                        }
                        else {
                            // The state is reset before the external browser is started, matching
                            // the other non-positive answers.
                            fragment.getCheckoutViewModel().resetToPrebooked();
                            String boncardUrl = fragment.getString(R.string.url_boncard);
                            String cleanedUrl = StringsKt.replace(StringsKt.trim(boncardUrl).toString(), "\"", "", false);
                            // Prepend a scheme when the configured URL has none
                            Uri uri = Uri.parse(!StringsKt.contains(cleanedUrl, "://", false) ? "http://".concat(cleanedUrl) : cleanedUrl);
                            // An ACTION_VIEW intent; startActivity throws
                            // ActivityNotFoundException when no installed app can handle the URI.
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            fragment.startActivity(intent);
                        }
                    }
                    else {
                        fragment.getCheckoutViewModel().resetToPrebooked();
                        if(fragment.getCheckoutViewModel().isInternational()) {
                            ServiceKey trackerKey = Tracker.DEFAULT_CONFIG;
                            Context context = fragment.requireContext();
                            // The tracker is looked up from the fragment's context through the
                            // default config key; requireContext throws if the fragment is
                            // detached.
                            Tracker tracker = (Tracker) trackerKey.get(context);
                            TrackingScreen screen = new TrackingScreen("Halbtax PLUS fehlendes Guthaben", false, null, null, null, 30);
                            TrackingClick click = new TrackingClick("Zum SwissPass-Konto", screen, null, null, null, 60);
                            tracker.trackClick(click);
                            // The suspend lambda gets the fragment; launch returns at once and the
                            // returned Job is not kept, so the branch returns before the coroutine
                            // finishes.
                            BuildersKt.launch(AppScopes.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HalfFarePlusSuspendLambda(fragment, null));
                        }
                    }
                }
                else {
                    // International checkouts show the terms again with the change-payment request
                    // key, so that screen's result comes back under that key. Guest checkouts
                    // reset and pick a payment screen below.
                    if(fragment.getCheckoutViewModel().isInternational()) {
                        fragment.showTermsAndConditions(CheckoutPaymentFragment.requestKeyChangePaymentMethodInProcess);
                    }
                    else {
                        fragment.getCheckoutViewModel().resetToPrebooked();
                        PaymentMethodType paymentType = fragment.getCheckoutViewModel().getSelectedGuestPaymentType();
                        // A null or non-credit-card guest type opens the total price sheet. Only a
                        // credit card type opens the credit card screen, which is given the
                        // allowed credit card methods, the price and the stored guest card
                        // information.
                        if(paymentType == null || !paymentType.isCreditCard()) {
                            FragmentUtils.addFragment(fragment, newTotalPriceFragment(fragment.getCheckoutViewModel().getPrice()), TotalPriceFragment.class.getCanonicalName());
                        }
                        else {
                            DepartureTableState state = (DepartureTableState) fragment.getTicketingViewModel().allowedPaymentMethods.getValue();
                            AllowedPaymentMethodsPerRole role = state == null ? null : ((AllowedPaymentMethodsPerRole) state.getData());
                            // The credit card screen needs the allowed payment methods already
                            // loaded. A null state or null data fails the requirement
                            // (IllegalArgumentException).
                            if(role == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            ArrayList methods = role.getCreditCardMethods();
                                                        FragmentUtils.addFragment(fragment, CommonUtils3.newPaymentFragment(methods, fragment.getCheckoutViewModel().getPrice(), fragment.getTicketingViewModel().guestCreditCardInformation), CreditCardPaymentFragment2.class.getCanonicalName());
                        }
                    }
                }
                return done;
            }
            case 5: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                String className = CheckoutPaymentFragment.canonicalClassName;
                // Case 5 runs when biometric authentication was aborted. The state goes back to a
                // Prebooked with a null payload whatever the answer, and answer 1 also opens the
                // ticketing settings in the profile tab.
                InternationalCheckoutViewModel viewModel = fragment.getCheckoutViewModel();
                viewModel.getLogger().log("PurchaseProcess: onBiometricAuthAborted()");
                viewModel.updatePurchaseState(new BaseCheckoutViewModel.PurchaseState.Prebooked(null));
                // Unlike the other branches, this reads the int straight from the bundle, and
                // Bundle.getInt gives 0 when the key is absent.
                if(result.getInt("KEY_ERROR_DIALOG_RESULT") == 1) {
                    ((MainActivity) fragment.requireActivity()).showFragmentInTab(NavigationTab.PROFILE, new TicketingSettingsFragment(), TicketingSettingsFragment.CLASS_NAME);
                }
                return done;
            }
            case 6: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 6: answer 1 changes the payment method as in case 4, but guests always get
                // the total price sheet and never the credit card screen. Any other answer resets
                // to prebooked.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    if(fragment.getCheckoutViewModel().isInternational()) {
                        fragment.showTermsAndConditions(CheckoutPaymentFragment.requestKeyChangePaymentMethodInProcess);
                    }
                    else {
                        fragment.getCheckoutViewModel().resetToPrebooked();
                        FragmentUtils.addFragment(fragment, newTotalPriceFragment(fragment.getCheckoutViewModel().getPrice()), TotalPriceFragment.class.getCanonicalName());
                    }
                }
                else {
                    fragment.getCheckoutViewModel().resetToPrebooked();
                }
                return done;
            }
            case 7: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 7: answer 1 runs the purchase again. Other answers take the same
                // change-payment path as code 1 of case 4, including the credit card screen for
                // credit card guests.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    fragment.getCheckoutViewModel().runPurchaseProcess();
                    return done;
                }
                else if(fragment.getCheckoutViewModel().isInternational()) {
                    fragment.showTermsAndConditions(CheckoutPaymentFragment.requestKeyChangePaymentMethodInProcess);
                    return done;
                }
                else {
                    fragment.getCheckoutViewModel().resetToPrebooked();
                    PaymentMethodType paymentType = fragment.getCheckoutViewModel().getSelectedGuestPaymentType();
                    if(paymentType == null || !paymentType.isCreditCard()) {
                        FragmentUtils.addFragment(fragment, newTotalPriceFragment(fragment.getCheckoutViewModel().getPrice()), TotalPriceFragment.class.getCanonicalName());
                    }
                    else {
                        DepartureTableState state = (DepartureTableState) fragment.getTicketingViewModel().allowedPaymentMethods.getValue();
                        AllowedPaymentMethodsPerRole role = state == null ? null : ((AllowedPaymentMethodsPerRole) state.getData());
                        // A null departure state or null data makes this branch throw
                        // IllegalArgumentException, as in case 4.
                        if(role == null) {
                            throw new IllegalArgumentException("Required value was null.");
                        }
                        ArrayList methods = role.getCreditCardMethods();
                                                FragmentUtils.addFragment(fragment, CommonUtils3.newPaymentFragment(methods, fragment.getCheckoutViewModel().getPrice(), fragment.getTicketingViewModel().guestCreditCardInformation), CreditCardPaymentFragment2.class.getCanonicalName());
                    }
                }
                return done;
            }
            case 9: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 9: result code 1 continues the purchase with the chosen method
                // (CONTINUE_PURCHASE). A missing parcelable throws IllegalArgumentException, and
                // any other code resets to prebooked.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                    SelectedPaymentMethod method = BundleCompat.getParcelable(result, "KEY_RESULT_SELECTED_PAYMENT_METHOD", SelectedPaymentMethod.class);
                    if(method != null) {
                        fragment.getCheckoutViewModel().selectPaymentMethod(method, PostSelectionAction.CONTINUE_PURCHASE);
                    }
                    else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                else {
                    fragment.getCheckoutViewModel().resetToPrebooked();
                }
                return done;
            }
            case 11: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 11: like case 9, but the chosen method starts the purchase
                // (START_PURCHASE), and any other code leaves the state untouched.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                    SelectedPaymentMethod method = BundleCompat.getParcelable(result, "KEY_RESULT_SELECTED_PAYMENT_METHOD", SelectedPaymentMethod.class);
                    if(method != null) {
                        fragment.getCheckoutViewModel().selectPaymentMethod(method, PostSelectionAction.START_PURCHASE);
                    }
                    else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                return done;
            }
            case 12: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Case 12: the chosen method is carried in a nested extras bundle, which
                // requireBundle fetches from the result before the parcelable is read.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    Bundle extras = BundleUtils.requireBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT", result);
                    SelectedPaymentMethod method = BundleCompat.getParcelable(extras, "EXTRA_KEY_SELECTED_PAYMENT_METHOD", SelectedPaymentMethod.class);
                    if(method != null) {
                        InternationalCheckoutViewModel viewModel = fragment.getCheckoutViewModel();
                        Cache session = viewModel.getAccountSession();
                        // Stores the method as the session default for the pending tickets and
                        // refreshes the shown payment info. It then forces the state to Idle so
                        // runPurchaseProcess runs from Idle, the same start state case 2 requires.
                        session.setDefaultPaymentMethodFor(viewModel.getPendingTickets(), method.getPaymentMethodInfo());
                        viewModel.refreshPaymentMethodInfo();
                        viewModel.getPurchaseState().updateState(BaseCheckoutViewModel.PurchaseState.Idle.INSTANCE);
                        viewModel.runPurchaseProcess();
                    }
                    else {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                }
                else {
                    fragment.getCheckoutViewModel().resetToPrebooked();
                }
                return done;
            }
            case 8:
            case 10:
            case 13:
            case 14:
                // Nothing of the tree builds these kinds: they stand in CheckoutResultListenerLibrary.
                throw new IllegalStateException("CheckoutResultListener kind " + kind + " is in CheckoutResultListenerLibrary, out of the build");
            default: {
                String requestKey = (String) first;
                Bundle result = (Bundle) second;
                // Default: the terms-and-conditions result. With code 1 and preconditions present,
                // the state must be FailedPreconditions and moves to AcceptedTerms carrying the
                // DTO; missing preconditions throw IllegalArgumentException. Any other code pops
                // the back stack.
                if(TextUtils2.getBundleInt(requestKey, result, "KEY_RESULT_CODE") == 1) {
                    InternationalCheckoutViewModel viewModel = fragment.getCheckoutViewModel();
                    PurchasePreconditionsUpdateDto preconditions = BundleCompat.getParcelable(result, "KEY_RESULT_PRECONDITIONS", PurchasePreconditionsUpdateDto.class);
                    if(preconditions != null) {
                        viewModel.getLogger().log("PurchaseProcess: onTermsAndConditionsAccepted()");
                        viewModel.getPurchaseState().requireState(JvmClassMappingKt.getKotlinClass(BaseCheckoutViewModel.PurchaseState.FailedPreconditions.class));
                        viewModel.updatePurchaseState(new BaseCheckoutViewModel.PurchaseState.AcceptedTerms(preconditions));
                        return done;
                    }
                    throw new IllegalArgumentException("Required value was null.");
                }
                fragment.getParentFragmentManager().popBackStack();
                return done;
            }
        }
    }

    /**
     * The total price sheet for a guest purchase, with the prebooked price as its argument.
     */
    private static TotalPriceFragment newTotalPriceFragment(PriceModel price) {
        TotalPriceFragment totalPriceFragment = new TotalPriceFragment();
        Bundle args = new Bundle();
        // Bundle.putParcelable accepts null, so a null price reaches the sheet as a null argument
        // and does not fail here.
        args.putParcelable(TotalPriceFragment.Companion.getTOTAL_PRICE_ARG(), price);
        totalPriceFragment.setArguments(args);
        return totalPriceFragment;
    }

    public CheckoutResultListener(CheckoutPaymentFragment checkoutPaymentFragment, int kind) {
        this.kind = kind;
        this.owner = checkoutPaymentFragment;
    }
}
