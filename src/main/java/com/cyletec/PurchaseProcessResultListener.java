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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Handles several fragment results in one class; resultKind picks the branch, and invoke always
 * receives the request key first and the result bundle second.
 */
public final class PurchaseProcessResultListener implements Function2 {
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
        final String requestKey = (String) obj;
        final Bundle bundle = (Bundle) obj2;
        String keyPrefix = TicketOffersFragment2.KEY_PREFIX;
        Unit unit = Unit.INSTANCE;
        final TicketOffersFragment2 hostFragment = this.fragment;
        switch (i) {
            case 0:
                // Choice made in the login prompt
                bundleInt = TextUtils2.getBundleInt(requestKey, bundle, "KEY_SIMPLE_DIALOG_RESULT");
                // Guest purchase: needs a traveler, then fills the guest view model and opens the
                // guest profile dialog.
                if (bundleInt == ch.sbb.mobile.android.vnext.R.string.label_login_guest) {
                    final ScopedViewModelLazy lazyViewModel = hostFragment.loggedInPurchaseScope;
                    FirebaseCrashlytics.getInstance().log("PurchaseProcess: purchaseAsGuest in tab " + ((Analytics) hostFragment.tabStateLazy.getValue()).getSelectedFancyTab());
                    TicketOfferTravelers travelers = hostFragment.getViewModel().getTravelers();
                    TravelerModel travelerModel = travelers != null ? travelers.me : null;
                    // The offer's own traveler comes first; the session traveler is used only when
                    // that is null.
                    TravelerModel travelerModel2 = travelerModel != null ? travelerModel : hostFragment.getViewModel().session.traveler;
                    // With no traveler from either source, the flow stops here before any tracking
                    // or view model state is touched.
                    if (travelerModel2 == null) {
                        hostFragment.onTravelerMissing();
                        return unit;
                    }
                    hostFragment.getTracker().track(new TrackingClick("Als Gast kaufen", new TrackingScreen("Login-Abfrage", false, null, null, null, 30), null, null, null, 60));
                    // Reset runs before getValue, so the data below goes into the instance
                    // obtained after the reset.
                    lazyViewModel.reset();
                    final GuestPurchaseProcessViewModel guestPurchaseProcessViewModel = (GuestPurchaseProcessViewModel) lazyViewModel.getValue();
                    TicketOptionsViewModel viewModel = hostFragment.getViewModel();
                    Context requireContext = hostFragment.requireContext();
                    requireContext.getClass();
                    PurchaseInfo createPurchaseInfo = viewModel.createPurchaseInfo(requireContext);
                    TicketVariantDto ticketVariant = hostFragment.getViewModel().getTicketVariant();
                    TicketOfferTravelGroupDto travelGroup = hostFragment.getViewModel().getTravelGroup();
                    ArrayList placeSelections = hostFragment.getViewModel().getPlaceSelections();
                    String originalOfferProcessId = hostFragment.getViewModel().originalOfferProcessId;
                    String purchaseSessionId = hostFragment.getViewModel().purchaseSessionId;
                    PurchaseProcessReferenceData referenceData = hostFragment.getViewModel().getReferenceData();
                    TicketOffersViewModel viewModel2 = hostFragment.getViewModel();
                    SplitPosition splitPosition = (SplitPosition) viewModel2.travelClassState.getValue();
                    TravelClass travelClass = TravelClass.fromTicketTravelClassUi(splitPosition);
                    ArrayList coupons = hostFragment.getViewModel().coupons;
                    List fragments = hostFragment.getChildFragmentManager().c.f();
                    ArrayList summationFragments = CollectionUtils2.newArrayList(fragments);
                    // fromSummation is true as soon as any child fragment is a
                    // TicketOffersSummationFragment.
                    for (Object next : fragments) {
                        if (next instanceof TicketOffersSummationFragment) {
                            summationFragments.add(next);
                        }
                    }
                    boolean fromSummation = !summationFragments.isEmpty();
                    boolean booleanValue = ((Boolean) hostFragment.getViewModel().validFromNowRequested.getValue()).booleanValue();
                    // These getClass calls throw NullPointerException on a null value, before the
                    // purchase state is changed.
                    originalOfferProcessId.getClass();
                    purchaseSessionId.getClass();
                    travelClass.getClass();
                    coupons.getClass();
                    // State goes to Idle before purchase data is written and to Started only once
                    // every field is set.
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
                    // Every reference data other than a Connection asks for valid-from-now without
                    // the duration check.
                    purchaseArguments.requestValidFromNowWithoutDurationCheck = true ^ (referenceData instanceof PurchaseProcessReferenceData.Connection);
                    purchaseArguments.requestValidFromNowTicket = booleanValue;
                    guestPurchaseProcessViewModel.updateState(GuestPurchaseProcessViewModel.PurchaseState.Started.INSTANCE);
                    // Payment dialogs are bound before the guest profile dialog is added, so their
                    // results have a receiver.
                    PaymentDialogs.bindPaymentDialogs(hostFragment, lazyViewModel);
                    GuestProfileDialog2 guestProfileDialog = new GuestProfileDialog2();
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("ARG_TRAVELER", travelerModel2);
                    guestProfileDialog.setArguments(arguments);
                    FragmentUtils.addFragment(hostFragment, guestProfileDialog, GuestProfileDialog2.TAG);
                    return unit;
                }
                // New SwissPass login passes true and existing login passes false; any other
                // result code does nothing.
                if (bundleInt == ch.sbb.mobile.android.vnext.R.string.label_login_with_new_swisspass) {
                    hostFragment.loginWithSwissPass(true);
                    return unit;
                }
                if (bundleInt != ch.sbb.mobile.android.vnext.R.string.label_login_with_swisspass) {
                    return unit;
                }
                hostFragment.loginWithSwissPass(false);
                return unit;
            case 1:
                // getClass throws on a null key or bundle; the same check recurs in the cases
                // below.
                requestKey.getClass();
                bundle.getClass();
                // The fade flag is set on every result, but the refresh coroutine starts only when
                // logged in.
                hostFragment.fadeTransitionPending = true;
                TicketOptionsViewModel ticketOptionsViewModel = hostFragment.getViewModel();
                if (ticketOptionsViewModel.session.loginInfo.loggedIn) {
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(ticketOptionsViewModel);
                    BuildersKt.launch(viewModelScope, DispatcherType.background, CoroutineStart.DEFAULT, new TicketOptionsSuspendBlock(ticketOptionsViewModel, null, 1));
                }
                return unit;
            case 2:
                requestKey.getClass();
                bundle.getClass();
                hostFragment.getChildFragmentManager().popBackStack(null, 1);
                hostFragment.getViewModel().reloadOffers();
                return unit;
            case 3:
                requestKey.getClass();
                bundle.getClass();
                FragmentManager parentFragmentManager = hostFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                // Open dialogs on the parent manager are closed for every error result, including
                // ones ignored below.
                FragmentManagerExtensions.closeDialogs(parentFragmentManager, null);
                int result = bundle.getInt("KEY_ERROR_DIALOG_RESULT");
                // Result 1 reloads with continueOnError true; result 2 makes the same child
                // manager call as case 2 and reloads with it false.
                if (result == 1) {
                    hostFragment.getViewModel().continueOnError = true;
                    hostFragment.getViewModel().reloadOffers();
                    return unit;
                }
                if (result != 2) {
                    return unit;
                }
                hostFragment.getChildFragmentManager().popBackStack(null, 1);
                hostFragment.getViewModel().continueOnError = false;
                hostFragment.getViewModel().reloadOffers();
                return unit;
            case 4:
                requestKey.getClass();
                bundle.getClass();
                // A null selection is passed on every result of this kind.
                hostFragment.onPaymentMethodSelected(null);
                return unit;
            case 5:
                bundleInt = TextUtils2.getBundleInt(requestKey, bundle, "KEY_RESULT_CODE");
                // Only result code 1 applies the selected payment method; other codes leave the
                // selection as it is.
                if (bundleInt != 1) {
                    return unit;
                }
                hostFragment.onPaymentMethodSelected((SelectedPaymentMethod) ParcelableCompatKt.getParcelableCompat(bundle, "KEY_RESULT_SELECTED_PAYMENT_METHOD", SelectedPaymentMethod.class));
                return unit;
            case 6:
                requestKey.getClass();
                bundle.getClass();
                PaymentMethodsDto paymentMethodsDto = (PaymentMethodsDto) ParcelableCompatKt.getParcelableCompat(bundle, PaymentMethodAddFragment.RESULT_PAYMENT_METHODS, PaymentMethodsDto.class);
                if (paymentMethodsDto != null) {
                    hostFragment.getViewModel().paymentMethods.setValueSafe(paymentMethodsDto);
                    // With an empty list firstOrNull yields null, and the B2C selection wraps that
                    // null.
                    PaymentMethodDto paymentMethodDto = (PaymentMethodDto) CollectionsKt.firstOrNull(paymentMethodsDto.allPaymentMethods);
                    hostFragment.onPaymentMethodSelected(new SelectedPaymentMethod.B2C(paymentMethodDto));
                }
                return unit;
            default:
                bundleInt = TextUtils2.getBundleInt(requestKey, bundle, "KEY_ERROR_DIALOG_RESULT");
                // Only error dialog result 1 starts the background reload; any other value is
                // ignored.
                if (bundleInt == 1) {
                    TicketOptionsViewModel viewModel3 = hostFragment.getViewModel();
                    Context requireContext2 = hostFragment.requireContext();
                    requireContext2.getClass();
                    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel3);
                    BuildersKt.launch(scope, DispatcherType.background, CoroutineStart.DEFAULT, new ContextSuspendBlock(viewModel3, requireContext2, null, 4));
                    return unit;
                }
                return unit;
        }
    }
}
