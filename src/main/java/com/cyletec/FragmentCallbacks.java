package com.cyletec;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbacks implements ConnectionCardListener {

    public ConnectionDetailAdapter adapter;
    public final ConnectionDetailListFragment fragment;

    public FragmentCallbacks(ConnectionDetailListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The detail's information tracking screen was built from the other version's selected
     * connection data, which this version's ConnectionDetailViewModel does not hold: no screen is
     * passed (as ReservationSelectionFragment does for its hint dialogs).
     */
    @Override
    public final void onNotificationAction(NotificationAction action) {
        action.getClass();
        action.perform(this.fragment, null);
    }

    @Override
    public final void onPositionChanged(int i) {
        ConnectionDetailAdapter adapter = this.adapter;
        if (adapter != null) {
            this.fragment.openTripLeg(adapter, i, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onItemClicked(int i) {
        ConnectionDetailAdapter adapter = this.adapter;
        if (adapter != null) {
            // (The other version also tracked a "Zugformation" click with the tracking screen of its
            // selected connection data, which this version does not hold.)
            this.fragment.openTripLeg(adapter, i, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onRealTimeMessage(RealTimeMessage message) {
        message.getClass();
        FragmentUtils.addFragment(this.fragment, RealTimeMessageUtils.newRealTimeMessageFragment(message), RealTimeInfoDialog.Companion.getTAG());
    }

    @Override
    public final void showLegDetails(String str, String str2) {
        // The other version first showed a pending hint of its view model instead of the map, and
        // named the map's tracking screen from its selected connection data; neither stands in this
        // version's ConnectionDetailViewModel, so the leg map opens with no tracking screen.
        ConnectionDetailListFragment fragment = this.fragment;
        String tag = MapDialogFragment.TAG;
        String source = fragment.getDidComeFrom().getAppId();
        TrackingScreen trackingScreen = null;
        source.getClass();
        MapDialogFragment mapDialog = new MapDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_APP_ID", source);
        bundle.putString("ARG_ROKAS_LEG_IDENTIFIER", str);
        bundle.putString("ARG_TITLE", str2);
        bundle.putParcelable("ARG_TRACKING_SCREEN", trackingScreen);
        mapDialog.setArguments(bundle);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        childFragmentManager.getClass();
        FragmentUtils.addFragmentSafely(fragment, mapDialog, tag, childFragmentManager);
    }

    @Override
    public final void showListDialog(List list) {
        list.getClass();
        ConnectionDetailListFragment connectionDetailListFragment = this.fragment;
        FragmentUtils.addFragment(connectionDetailListFragment, TransportHintDialogs.createHintDialog(connectionDetailListFragment, list, null, null), ListDialog.Companion.getCLASS_NAME());
    }
}
