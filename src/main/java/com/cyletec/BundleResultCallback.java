/*
 * Handles a fragment result for TravelerDetailsFragment, and kind chooses the reaction. Kinds 0
 * and 1 read a request key and a TravelerModel from the bundle and show a follow-up fragment. Any
 * other kind marks the EasyRide view model for refresh. The callback receives the request key and
 * the result Bundle as its two arguments. It returns Unit when it acted, or null when the traveler
 * model was absent.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BundleResultCallback implements Function2 {
    public final TravelerDetailsFragment fragment;
    /**
     * Set once by the constructor; 0 and 1 each pick a traveler screen, and any other value only
     * flags a refresh.
     */
    public final int kind;

    public BundleResultCallback(TravelerDetailsFragment travelerDetailsFragment, int i) {
        this.kind = i;
        this.fragment = travelerDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        TravelerDetailsFragment fragment = this.fragment;
        String requestKey = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (kind) {
            case 0: {
                String tag = TravelerDetailsFragment.TAG;
                // Throws NullPointerException on a null request key or bundle, before anything is
                // read from the bundle.
                requestKey.getClass();
                bundle.getClass();
                String resultKey = BundleUtils.requireString("RESULT_FARENETWORK_REQUEST_KEY", bundle);
                Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, "RESULT_FARENETWORK_TRAVELER", TravelerModel.class);
                // When the traveler is missing, the error is logged, no fragment is shown, and the
                // method returns null rather than Unit.
                if (parcelable != null) {
                    TravelerModel model = (TravelerModel) parcelable;
                    String className = TravelerVerbundAboFragment.CLASS_NAME;
                    fragment.showFragment(VerbundAboNavigation.newInstance(resultKey, model), TravelerVerbundAboFragment.CLASS_NAME);
                    result = unit;
                } else {
                    Logger5.error("Required value was null.");
                }
                return result;
            }
            case 1: {
                String tag = TravelerDetailsFragment.TAG;
                requestKey.getClass();
                bundle.getClass();
                // Same flow as kind 0, but it uses the international keys and opens the
                // travelcards screen.
                String resultKey = BundleUtils.requireString("RESULT_INTERNATIONAL_REQUEST_KEY", bundle);
                Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, "RESULT_INTERNATIONAL_TRAVELER", TravelerModel.class);
                if (parcelable != null) {
                    TravelerModel model = (TravelerModel) parcelable;
                    String className = TravelerTravelcardsFragment.canonicalName;
                    fragment.showFragment(TravelcardsNavigation.newInstance(resultKey, model), TravelerTravelcardsFragment.canonicalName);
                    result = unit;
                } else {
                    Logger5.error("Required value was null.");
                }
                return result;
            }
            // Sets pendingRefresh on the fragment's view model without reading the bundle, and
            // returns Unit.
            default: {
                String tag = TravelerDetailsFragment.TAG;
                requestKey.getClass();
                bundle.getClass();
                ((EasyRideViewModel) fragment.viewModelLazy.getValue()).pendingRefresh = true;
                return unit;
            }
        }
    }
}
