/*
 * Click handler for the fare network edit screen, where kind picks the action. Kind 0 opens a list
 * dialog of the view model's fare network names, tagged with a request key so the chosen name
 * comes back as a fragment result. Any other kind hands the edited result back through
 * returnFareNetworkResult.
 */
package com.cyletec;

import android.os.Bundle;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.FareNetworkDto;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class FragmentClickListener implements View.OnClickListener {
    public final FareNetworkEditFragment fragment;
    public final int kind;

    public FragmentClickListener(FareNetworkEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final FareNetworkEditFragment owner = this.fragment;
                final String canonicalName = FareNetworkEditFragment.CANONICAL_NAME;
                Iterable iterable = owner.getViewModel().fareNetworks;
                int titleRes = LabelStrings.label_travel_choose_my_passes;
                // Sized to the collection's size, or to 10 when the iterable is not a collection;
                // the names keep the view model's order.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FareNetworkDto dto : (Iterable<FareNetworkDto>) iterable) {
                    list.add(dto.getName());
                }
                String requestKey = FareNetworkEditFragment.CHOOSE_FARE_NETWORK_REQUEST_KEY;
                TrackingScreen screen = new TrackingScreen("Verbund w\u00e4hlen", false, null, null, null, 30);
                // A null key fails here with a NullPointerException, before the dialog is built.
                requestKey.getClass();
                ListDialogFragment dialog = new ListDialogFragment();
                // The title, names, request key and tracking screen travel as the dialog's
                // arguments, and the names are copied again into a new list.
                Bundle bundle = BundleUtils.bundleOfInt(titleRes, "ARG_TITLE_RES");
                bundle.putStringArrayList("ARG_LIST_ITEMS", new ArrayList<>(list));
                bundle.putString("ARG_REQUEST_CODE", requestKey);
                bundle.putParcelable("ARG_TRACKING_SCREEN", screen);
                dialog.setArguments(bundle);
                FragmentUtils.showDialog(owner, dialog, ListDialogFragment.Companion.getCLASS_NAME());
                return;
            default:
                final FareNetworkEditFragment owner2 = this.fragment;
                final String canonicalName2 = FareNetworkEditFragment.CANONICAL_NAME;
                owner2.returnFareNetworkResult();
        }
    }
}
