/*
 * Handles fragment results for the ticket offers screen, taking the request key and result bundle
 * and choosing the handling by caseIndex. Cases 0 to 3 and 5 pass bundle data to the view model or
 * fragment, case 2 launches a coroutine in the view lifecycle scope, and cases 4 and the default
 * react to an error dialog's KEY_ERROR_DIALOG_RESULT. Every case returns Unit.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.CouponResponseDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TicketingResultListener implements Function2 {
    /**
     * Picks the handling: 0 travelers, 1 offer variant, 2 coroutine, 3 date, 4 error dialog, 5
     * coupon, other values the back-stack error dialog.
     */
    public final int caseIndex;
    public final TicketOffersFragment host;

    public TicketingResultListener(TicketOffersFragment host, int i) {
        this.caseIndex = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        TicketOffersFragment ticketOffersFragment = this.host;
        String requestKey = (String) arg1;
        Bundle result = (Bundle) arg2;
        switch (i) {
            case 0: {
                // getClass on null throws NullPointerException, so these lines reject a null key
                // or bundle before use.
                requestKey.getClass();
                result.getClass();
                // getInt yields 0 for a missing key, so an absent dog or bike count arrives as 0,
                // not null.
                ticketOffersFragment.getViewModel().onTravelersUpdated(BundleCompat.getParcelable(result, "KEY_RESULT_SELECTED_TRAVELERS", TicketOfferTravelers.class), Integer.valueOf(result.getInt("KEY_RESULT_SELECTED_DOGS")), Integer.valueOf(result.getInt("KEY_RESULT_SELECTED_BIKES")));
                return unit;
            }
            case 1: {
                requestKey.getClass();
                result.getClass();
                String stringArg = BundleUtils.getStringArg("RESULT_SELECTED_OFFER_ID", result);
                TicketOffersViewModel viewModel = ticketOffersFragment.getViewModel();
                viewModel.getClass();
                // The new selection is the current one with the chosen variant key; it is stored
                // (storeSelection: the base's one member that records and applies a selection).
                viewModel.storeSelection(TicketSelection.Companion.withVariantKey(viewModel.getCurrentSelection().getValue(), stringArg));
                return unit;
            }
            case 2: {
                requestKey.getClass();
                result.getClass();
                LifecycleOwner viewLifecycleOwner = ticketOffersFragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                // Launched in the view lifecycle scope, so the coroutine is cancelled when the
                // fragment's view is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TicketOfferSuspendLambda(ticketOffersFragment, null, 1));
                return unit;
            }
            case 3:
                TicketOffersFragment.handleDateResult(ticketOffersFragment, requestKey, result);
                return unit;
            case 4: {
                // Dialog result 1 only clears the coupons; every other result drops the stored
                // payment method and reloads.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    ticketOffersFragment.getViewModel().clearCoupons();
                } else {
                    TicketOffersViewModel viewModel2 = ticketOffersFragment.getViewModel();
                    // The stored payment method of the travel context is cleared (Cache keeps one per product type).
                    viewModel2.getSettingsProvider().setDefaultPaymentMethodFor(viewModel2.getTravelContext(), null);
                    // Traveler info is refreshed and the catalogue reset before reloadOffers, so
                    // the reload starts from the new state.
                    viewModel2.refreshTravelerInfo();
                    viewModel2.resetCatalogue();
                    viewModel2.reloadOffers(false);
                }
                return unit;
            }
            case 5: {
                requestKey.getClass();
                result.getClass();
                CouponResponseDto couponResponseDto = BundleCompat.getParcelable(result, TicketOffersFragment.Companion.getCOUPON_RESULT_CODE(), CouponResponseDto.class);
                if (couponResponseDto != null) {
                    TicketOffersViewModel viewModel3 = ticketOffersFragment.getViewModel();
                    viewModel3.getClass();
                    List list = viewModel3.getCouponCodes();
                    String code = couponResponseDto.getCode();
                    // The list keeps one code: with ["A"], result "B" gives ["B"] and a reload,
                    // while result "A" changes nothing.
                    if (!list.contains(code)) {
                        list.clear();
                        list.add(code);
                        viewModel3.resetCatalogue();
                        viewModel3.reloadOffers(false);
                    }
                } else {
                    // A missing coupon in the bundle clears all coupons.
                    ticketOffersFragment.getViewModel().clearCoupons();
                }
                return unit;
            }
            default: {
                // Only dialog result 2 leaves the screen; other values do nothing.
                if (TextUtils2.getBundleInt(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 2) {
                    ticketOffersFragment.popHostBackStack();
                }
                return unit;
            }
        }
    }
}
