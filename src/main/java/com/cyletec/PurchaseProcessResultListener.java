/*
 * Fragment-result callback for TicketOffersFragment2 that takes a request key and a Bundle. The
 * kind fixed at construction picks the branch, so one class serves several dialog results. Kind 0
 * turns the login prompt choice into a guest purchase or one of two login starts. Kinds 2 and 3
 * reload offers on the host's view model. Kinds 4 to 6 call onPaymentMethodSelected. Kind 1 only
 * sets the fade flag, and the default branch reads its result without acting on it. Every branch
 * returns Unit.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel.PurchaseState;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseProcessReferenceData;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Implements Function2 so that an instance can be passed wherever a two-argument callback is
 * expected.
 */
public final class PurchaseProcessResultListener implements Function2 {
    /**
     * Values 0 to 6 each have their own case, and any other value falls to the default branch.
     */
    public final int resultKind;
    public final TicketOffersFragment2 fragment;

    public PurchaseProcessResultListener(TicketOffersFragment2 hostFragment, int i) {
        this.resultKind = i;
        this.fragment = hostFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int bundleInt;
        int i = this.resultKind;
        // A key that is not a String, or a result that is not a Bundle, throws ClassCastException
        // here, before any branch runs.
        final String requestKey = (String) obj;
        final Bundle bundle = (Bundle) obj2;
        String keyPrefix = TicketOffersFragment2.KEY_PREFIX;
        Unit unit = Unit.INSTANCE;
        final TicketOffersFragment2 hostFragment = this.fragment;
        switch (i) {
            case 0:
                // Choice made in the login prompt
                bundleInt = TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT");
                // Result codes are the string resource ids of the chosen button labels. Guest and
                // the two login choices are matched, and any other id returns with nothing done.
                if (bundleInt == ch.sbb.mobile.android.vnext.R.string.label_login_guest) {
                    final ScopedViewModelLazy lazyViewModel = hostFragment.loggedInPurchaseScope;
                    // The Crashlytics log line is written before the traveler check, so it is
                    // recorded even when the flow stops for a missing traveler.
                    FirebaseCrashlytics.getInstance().log("PurchaseProcess: purchaseAsGuest in tab " + ((Analytics) hostFragment.tabStateLazy.getValue()).getSelectedFancyTab());
                    TicketOfferTravelers travelers = hostFragment.getViewModel().getPurchaseTravelers();
                    // The offer's own traveler (the other version fell back to a session traveler, which
                    // no version of the offers view model holds).
                    TravelerModel travelerModel2 = travelers != null ? travelers.getMe() : null;
                    // With no traveler, the flow stops here before any tracking or view model state is
                    // touched. (The other version called the screen's onTravelerMissing() here: no
                    // version of it stands.)
                    if (travelerModel2 == null) {
                        return unit;
                    }
                    hostFragment.getTracker().trackClick(new TrackingClick("Als Gast kaufen", new TrackingScreen("Login-Abfrage", false, null, null, null, 30), null, null, null, 60));
                    // reset() runs before getValue(), so the view model filled below is the one
                    // obtained after the reset.
                    lazyViewModel.reset();
                    final GuestPurchaseProcessViewModel guestPurchaseProcessViewModel = (GuestPurchaseProcessViewModel) lazyViewModel.getValue();
                    TicketOptionsViewModel viewModel = hostFragment.getViewModel();
                    Context requireContext = hostFragment.requireContext();
                    // This getClass() call, and the ones further down, act as null checks: a null
                    // value throws NullPointerException at that point instead of later inside the
                    // view model.
                    requireContext.getClass();
                    PurchaseInfo createPurchaseInfo = viewModel.createPurchaseInfo(requireContext);
                    TicketVariantDto ticketVariant = hostFragment.getViewModel().selectedVariant();
                    TicketOfferTravelGroupDto travelGroup = hostFragment.getViewModel().getTravelGroup();
                    ArrayList placeSelections = hostFragment.getViewModel().getPlaceSelections();
                    String originalOfferProcessId = hostFragment.getViewModel().getOriginalOfferProcessId();
                    String purchaseSessionId = hostFragment.getViewModel().purchaseSessionId;
                    PurchaseProcessReferenceData referenceData = hostFragment.getViewModel().getReferenceData();
                    TicketOffersViewModel viewModel2 = hostFragment.getViewModel();
                    SplitPosition splitPosition = viewModel2.getTravelClassState().getValue();
                    TravelClass travelClass = TravelClass.fromTicketTravelClassUi(splitPosition);
                    List coupons = hostFragment.getViewModel().getCouponCodes();
                    List fragments = hostFragment.getChildFragmentManager().getFragments();
                    ArrayList summationFragments = CollectionUtils2.newArrayList(fragments);
                    for (Object next : fragments) {
                        if (next instanceof TicketOffersSummationFragment) {
                            summationFragments.add(next);
                        }
                    }
                    boolean fromSummation = !summationFragments.isEmpty();
                    boolean booleanValue = hostFragment.getViewModel().getPurchaseFromNowState().getValue().booleanValue();
                    originalOfferProcessId.getClass();
                    purchaseSessionId.getClass();
                    travelClass.getClass();
                    coupons.getClass();
                    // purchaseState is set to Idle before any purchaseData field is written, and
                    // Started is set only after every field has been assigned.
                    guestPurchaseProcessViewModel.purchaseState.update(GuestPurchaseProcessViewModel.PurchaseState.Idle.INSTANCE);
                    PurchaseArguments purchaseArguments = guestPurchaseProcessViewModel.purchaseData;
                    purchaseArguments.originalOfferProcessId = originalOfferProcessId;
                    purchaseArguments.purchaseSessionId = purchaseSessionId;
                    purchaseArguments.purchaseInfo = createPurchaseInfo;
                    purchaseArguments.ticketVariant = ticketVariant;
                    purchaseArguments.placeSelections = placeSelections;
                    purchaseArguments.coupons = coupons;
                    purchaseArguments.fromSummation = fromSummation;
                    purchaseArguments.travelGroup = travelGroup;
                    purchaseArguments.referenceData = referenceData;
                    purchaseArguments.travelClass = travelClass;
                    // Connection reference data gives false here. Any other kind gives true, and
                    // so does null, because instanceof is false for null.
                    purchaseArguments.requestValidFromNowWithoutDurationCheck = true ^ (referenceData instanceof PurchaseProcessReferenceData.Connection);
                    // Unboxing with booleanValue() throws if the purchase-from-now state holds
                    // null.
                    purchaseArguments.requestValidFromNowTicket = booleanValue;
                    guestPurchaseProcessViewModel.updateState(GuestPurchaseProcessViewModel.PurchaseState.Started.INSTANCE);
                    PaymentDialogs.bindPaymentDialogs(hostFragment, lazyViewModel);
                    GuestProfileDialog2 guestProfileDialog = new GuestProfileDialog2();
                    Bundle arguments = new Bundle();
                    // The traveler reaches the dialog as a Parcelable under ARG_TRAVELER, so
                    // TravelerModel must implement Parcelable.
                    arguments.putParcelable("ARG_TRAVELER", travelerModel2);
                    guestProfileDialog.setArguments(arguments);
                    // The payment dialogs are already bound to the same scoped view model before
                    // this dialog is shown.
                    FragmentUtils.showDialog(hostFragment, guestProfileDialog, GuestProfileDialog2.TAG);
                    return unit;
                }
                if (bundleInt == ch.sbb.mobile.android.vnext.R.string.label_login_with_new_swisspass) {
                    hostFragment.startSwissPassLogin(true);
                    return unit;
                }
                if (bundleInt != ch.sbb.mobile.android.vnext.R.string.label_login_with_swisspass) {
                    return unit;
                }
                hostFragment.startSwissPassLogin(false);
                return unit;
            case 1:
                requestKey.getClass();
                bundle.getClass();
                // The fade flag is set on every result.
                hostFragment.fadeTransitionPending = true;
                // (Logged in, TicketOptionsSuspendBlock kind 1 ran here on a background dispatcher: its body stands in
                // no version, and nothing of this version answers under REQUEST_KEY_TRAVEL_CARD_TYPE_CHOSEN.)
                return unit;
            case 2:
                requestKey.getClass();
                bundle.getClass();
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, and with a null name it pops every entry on
                // the child back stack, down to the first.
                hostFragment.getChildFragmentManager().popBackStack(null, 1);
                // The offer is no longer valid: the catalogue is dropped and loaded again (as
                // reloadIfPending does).
                hostFragment.getViewModel().resetCatalogue();
                hostFragment.getViewModel().reloadOffers(true);
                return unit;
            case 3:
                requestKey.getClass();
                bundle.getClass();
                FragmentManager parentFragmentManager = hostFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                // Every DialogFragment held by the parent manager is dismissed, not just the error
                // dialog, before the result is read.
                for (androidx.fragment.app.Fragment open : parentFragmentManager.getFragments()) {
                    if (open instanceof androidx.fragment.app.DialogFragment) {
                        ((androidx.fragment.app.DialogFragment) open).dismiss();
                    }
                }
                // getInt returns 0 for a missing key, and that falls through to return without a
                // reload. Any result other than 1 or 2 behaves the same way.
                int result = bundle.getInt("KEY_ERROR_DIALOG_RESULT");
                // Result 1 (auto allocation) reloads without the places found unavailable (the
                // places the error stored in placesToAdjust); result 2 makes the same child manager
                // call as case 2 and reloads with none left out (the other version's continueOnError
                // flag true / false).
                if (result == 1) {
                    hostFragment.getViewModel().reloadWithUnavailablePlaces(hostFragment.getViewModel().placesToAdjust);
                    return unit;
                }
                if (result != 2) {
                    return unit;
                }
                hostFragment.getChildFragmentManager().popBackStack(null, 1);
                hostFragment.getViewModel().reloadWithUnavailablePlaces(null);
                return unit;
            case 4:
                requestKey.getClass();
                bundle.getClass();
                // Kind 4 passes null, so it always clears the payment choice instead of choosing
                // one.
                hostFragment.onPaymentMethodSelected(null);
                return unit;
            case 5:
                // Only result code 1 leads to a selection. Any other code returns without calling
                // onPaymentMethodSelected.
                bundleInt = TextUtils2.getBundleInt(requestKey, bundle, "KEY_RESULT_CODE");
                if (bundleInt != 1) {
                    return unit;
                }
                hostFragment.onPaymentMethodSelected(ParcelableCompatKt.getParcelableCompat(bundle, "KEY_RESULT_SELECTED_PAYMENT_METHOD", SelectedPaymentMethod.class));
                return unit;
            case 6:
                requestKey.getClass();
                bundle.getClass();
                // When this read yields null, nothing is called at all. An empty list, by
                // contrast, still calls onPaymentMethodSelected with null.
                PaymentMethodsDto paymentMethodsDto = ParcelableCompatKt.getParcelableCompat(bundle, PaymentMethodAddFragment.RESULT_PAYMENT_METHODS, PaymentMethodsDto.class);
                if (paymentMethodsDto != null) {
                    // (The other version stored the methods on the offers view model, paymentMethods:
                    // no version of it holds them; onPaymentMethodSelected reads the stored choice.)
                    // With an empty list firstOrNull yields null, and no method is selected.
                    PaymentMethodDto paymentMethodDto = CollectionsKt.firstOrNull(paymentMethodsDto.getAllPaymentMethods());
                    // The first method is wrapped as a B2C selection, so with several methods
                    // available only the first one is chosen.
                    hostFragment.onPaymentMethodSelected(paymentMethodDto != null ? new SelectedPaymentMethod.B2C(paymentMethodDto) : null);
                }
                return unit;
            default:
                // The error dialog result is read, but no value leads to any action, and every
                // result returns Unit.
                bundleInt = TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT");
                // (Result 1 (retry) launched ContextSuspendBlock kind 4 over the view model and a context here, on a
                // background dispatcher: its body stands in no version, and nothing of this version shows the
                // failed-registration dialog under FAILED_FETCHING_REGISTRATION_KEY.)
                return unit;
        }
    }
}
