/*
 * Function0 whose variant selects its work. Variant 0 builds a ComponentFactory3 for the edit
 * fragment from an API client, a new TravelerDatabase and the traveler passed in the fragment's
 * arguments. Any other variant asks the fragment's view model to reload and returns Unit.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TravelerPresenterFactory implements Function0 {
    public final int variant;
    public final FareNetworkEditFragment fragment;

    public TravelerPresenterFactory(FareNetworkEditFragment fareNetworkEditFragment, int i) {
        this.variant = i;
        this.fragment = fareNetworkEditFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                FareNetworkEditFragment fareNetworkEditFragment = this.fragment;
                String str = FareNetworkEditFragment.CANONICAL_NAME;
                // requireContext and requireArguments throw if the fragment is not attached or has
                // no arguments, so this must run while the fragment is attached.
                Context requireContext = fareNetworkEditFragment.requireContext();
                ApiClient apiClient = ApiClient.serviceLocator.get(requireContext);
                TravelerDatabase travelerDatabase = new TravelerDatabase(requireContext);
                ComponentFactory3 directObject = null;
                Bundle it = fareNetworkEditFragment.requireArguments();
                // When ARG_TRAVELER is missing, an error is logged and null is returned, so
                // callers must handle a null result.
                Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(it, "ARG_TRAVELER", TravelerModel.class);
                if (parcelable != null) {
                    TravelerModel traveler = (TravelerModel) parcelable;
                    directObject = new ComponentFactory3(fareNetworkEditFragment, apiClient, travelerDatabase, traveler);
                } else {
                    Logger2.error("Required value was null.");
                }
                return directObject;
            }
            default: {
                FareNetworkEditFragment fareNetworkEditFragment = this.fragment;
                String canonicalName = FareNetworkEditFragment.CANONICAL_NAME;
                fareNetworkEditFragment.getViewModel().reload();
                return Unit.INSTANCE;
            }
        }
    }
}
