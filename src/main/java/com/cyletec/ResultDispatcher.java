/*
 * A Kotlin two-argument function that runs one of several ParkAndRailOfferFragment callbacks,
 * chosen by selector. Most cases handle a fragment result, a request key plus a Bundle, and act on
 * the offer or pricing view model. Case 6 is instead a Compose content function that collects
 * view-model flows into state and renders the offer screen. The argument types therefore depend on
 * the selector: String and Bundle everywhere except 6, Composer and Integer for 6. Every path
 * returns Unit.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResultDispatcher implements Function2 {
    /**
     * Fixed at construction; pairing a selector with arguments of the wrong types ends in a
     * ClassCastException.
     */
    public final int selector;
    public final ParkAndRailOfferFragment owner;

    public ResultDispatcher(ParkAndRailOfferFragment owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        ParkAndRailOfferFragment owner = this.owner;
        switch (selector) {
            case 0: {
                String key = (String) p0;
                Bundle bundle = (Bundle) p1;
                String str = ParkAndRailOfferFragment.CANONICAL_NAME;
                // A returned plate is stored; with no plate in the result and none held yet, the
                // host tab fragment, if one is found, gets commitInitFragment; if a plate is
                // already held, nothing changes.
                NumberPlateModel plate = BundleCompat.getParcelable(bundle, "KEY_RESULT_SELECTED_PLATE", NumberPlateModel.class);
                if (plate != null) {
                    owner.getOfferViewModel().setNumberPlate(plate);
                } else if (owner.getOfferViewModel().getNumberPlateFlow().getValue() == null) {
                    TabHostFragment findHostFragment = owner.findHostFragment();
                    if (findHostFragment != null) {
                        TabHostFragment.commitInitFragment(findHostFragment);
                    }
                }
                return unit;
            }
            case 1: {
                String key = (String) p0;
                Bundle bundle = (Bundle) p1;
                String str = ParkAndRailOfferFragment.CANONICAL_NAME;
                // Refreshes the account for any result of this request, whatever the bundle holds.
                owner.getOfferViewModel().refreshAccount();
                return unit;
            }
            case 2: {
                String key = (String) p0;
                Bundle bundle = (Bundle) p1;
                String str = ParkAndRailOfferFragment.CANONICAL_NAME;
                // Only result code 1 acts; the account is refreshed first, and the purchase starts
                // only if the bundle also carries a payment method.
                if (TextUtils2.getBundleInt(key, bundle, "KEY_RESULT_CODE") == 1) {
                    SelectedPaymentMethod paymentMethod = BundleCompat.getParcelable(bundle, "KEY_RESULT_SELECTED_PAYMENT_METHOD", SelectedPaymentMethod.class);
                    owner.getOfferViewModel().refreshAccount();
                    if (paymentMethod != null) {
                        owner.purchaseAsLoggedInUser(paymentMethod);
                    }
                }
                return unit;
            }
            case 3: {
                String key = (String) p0;
                Bundle bundle = (Bundle) p1;
                String str = ParkAndRailOfferFragment.CANONICAL_NAME;
                // Case 3 and the default case both read KEY_ERROR_DIALOG_RESULT, but here a value
                // of 1 refreshes the offer, while the default case submits the pricing again.
                if (TextUtils2.getBundleInt(key, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    owner.getOfferViewModel().refreshOffer();
                }
                return unit;
            }
            case 4:
                // The time-picker results for cases 4 and 5 are handled by static methods on the
                // fragment.
                ParkAndRailOfferFragment.onStartTimePicked(owner, (String) p0, (Bundle) p1);
                return unit;
            case 5:
                ParkAndRailOfferFragment.onEndTimePicked(owner, (String) p0, (Bundle) p1);
                return unit;
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                int flag = (Integer) p1;
                String str = ParkAndRailOfferFragment.CANONICAL_NAME;
                // changed is true unless the low two bits equal 2: flag 2 gives changed false and
                // dirtyBit 0, flag 3 gives changed true and dirtyBit 1; both go to shouldExecute
                // to decide whether to render.
                boolean changed = (flag & 3) != 2;
                int dirtyBit = flag & 1;
                androidx.compose.runtime.Composer impl = composer;
                if (impl.shouldExecute(changed, dirtyBit)) {
                    // The screen state, the offer's time range, the hourly mode (the duration picker's hour/day
                    // toggle, read by the offer card), the pricing, the number plate and the facility.
                    TimeRangePricingSections.OfferScreenContent(androidx.compose.runtime.SnapshotStateKt.collectAsState(owner.getOfferViewModel().getScreenStateFlow(), null, impl, 0, 1), androidx.compose.runtime.SnapshotStateKt.collectAsState(owner.getOfferViewModel().getTimeRangePricingFlow(), null, impl, 0, 1), androidx.compose.runtime.SnapshotStateKt.collectAsState(owner.getOfferViewModel().isHourly(), null, impl, 0, 1), androidx.compose.runtime.SnapshotStateKt.collectAsState(owner.getOfferViewModel().getPricingFlow(), null, impl, 0, 1), androidx.compose.runtime.SnapshotStateKt.collectAsState(owner.getOfferViewModel().getNumberPlateFlow(), null, impl, 0, 1), androidx.compose.runtime.SnapshotStateKt.collectAsState(owner.getOfferViewModel().getOfferFlow(), null, impl, 0, 1), new TimeRangeClickHandler(owner), impl, 6);
                } else {
                    // When rendering is skipped, skipToGroupEnd keeps the Composer's group
                    // position in step with the composition.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            // Catches every selector other than 0 to 6.
            default: {
                String key = (String) p0;
                Bundle bundle = (Bundle) p1;
                String str = ParkAndRailOfferFragment.CANONICAL_NAME;
                if (TextUtils2.getBundleInt(key, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    // the save-plate error dialog's retry: save the plate again
                    owner.getPricingViewModel().submit();
                }
                return unit;
            }
        }
    }
}
