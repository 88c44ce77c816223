/*
 * Handles a fragment result made of a request key and a bundle. It reads a required request key
 * and a TravelerModel from the bundle and opens a follow-up dialog from the traveler name dialog.
 * Kind 0 uses the fare-network keys and opens the VerbundAbo fragment; any other kind uses the
 * international keys and opens the travelcards fragment. It returns Unit once a dialog is shown,
 * or null after logging when the traveler is missing.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TravelerResultListener implements Function2 {

    public final int kind;

    public final TravelerNameDialogFragment fragment;

    public TravelerResultListener(TravelerNameDialogFragment travelerNameDialogFragment, int i) {
        this.kind = i;
        this.fragment = travelerNameDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        TravelerNameDialogFragment travelerNameDialogFragment = this.fragment;
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (i) {
            case 0:
                // getClass() throws NullPointerException on a null key or bundle before anything
                // is read.
                str.getClass();
                bundle.getClass();
                String requestKey = BundleUtils.requireString("RESULT_FARENETWORK_REQUEST_KEY", bundle);
                // BundleCompat.getParcelable returns null when the entry is absent or not a
                // TravelerModel, which leads to the error branch.
                Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, "RESULT_FARENETWORK_TRAVELER", TravelerModel.class);
                if (parcelable != null) {
                    TravelerModel traveler = (TravelerModel) parcelable;
                    String verbundAboTag = TravelerVerbundAboFragment.CLASS_NAME;
                    FragmentUtils.showDialog(travelerNameDialogFragment, VerbundAboFragmentFactory.newInstance(requestKey, traveler), TravelerVerbundAboFragment.CLASS_NAME);
                    result = unit;
                } else {
                    // No dialog opens and result stays null, so the caller receives null rather
                    // than Unit.
                    Logger2.error("Required value was null.");
                }
                break;
            default:
                str.getClass();
                bundle.getClass();
                String requestKey2 = BundleUtils.requireString("RESULT_INTERNATIONAL_REQUEST_KEY", bundle);
                Parcelable parcelable2 = (Parcelable) BundleCompat.getParcelable(bundle, "RESULT_INTERNATIONAL_TRAVELER", TravelerModel.class);
                if (parcelable2 != null) {
                    TravelerModel traveler2 = (TravelerModel) parcelable2;
                    String travelcardsTag = TravelerTravelcardsFragment.canonicalName;
                    FragmentUtils.showDialog(travelerNameDialogFragment, TravelcardsFragmentFactory.newInstance(requestKey2, traveler2), TravelerTravelcardsFragment.canonicalName);
                    result = unit;
                } else {
                    Logger2.error("Required value was null.");
                }
                break;
        }
        return result;
    }
}
