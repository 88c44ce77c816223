package com.cyletec;

import kotlin.collections.builders.MapBuilder;
import java.util.Map;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentCallbacks implements ConnectionCardListener {

    public ConnectionDetailAdapter adapter;
    public final ConnectionDetailListFragment fragment;

    public FragmentCallbacks(ConnectionDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNotificationAction(NotificationAction action) {
        int i = ConnectionDetailListFragment.INIT_MARKER;
        action.getClass();
        ConnectionDetailListFragment fragment = this.fragment;
        ConnectionDetailScreenData value = (ConnectionDetailScreenData) fragment.getViewModel().selectedConnection.liveData.getValue();
        TrackingScreen informationScreen = null;
        if (value != null) {
            informationScreen = value.buildInformationScreen();
        }
        action.perform(fragment, informationScreen);
    }

    @Override
    public final void onPositionChanged(int i) {
        ConnectionDetailAdapter adapter = this.adapter;
        if (adapter != null) {
            ConnectionDetailListFragment.openTripLeg(this.fragment, adapter, i, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onItemClicked(int i) {
        ConnectionDetailAdapter adapter = this.adapter;
        if (adapter != null) {
            ConnectionDetailListFragment fragment = this.fragment;
            ConnectionDetailListFragment.openTripLeg(fragment, adapter, i, true);
            ConnectionDetailFragment detailFragment = fragment.getParentDetailFragment();
            ConnectionDetailScreenData value = (ConnectionDetailScreenData) detailFragment.getViewModel().selectedConnection.liveData.getValue();
            if (value != null) {
                detailFragment.getTracker().trackClick(new TrackingClick("Zugformation", value.trackingScreen,
                        Objects.requireNonNull(Collections.singletonMap("component_name", "swipe")), null,
                        StringUtils.pair("connection_saved", value.isConnectionSaved), 40));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onRealTimeMessage(RealTimeMessage message) {
        message.getClass();
        FragmentUtils.addFragment(this.fragment, RealTimeMessageUtils.newRealTimeMessageFragment(message), RealTimeInfoDialog.TAG);
    }

    @Override
    public final void showLegDetails(String str, String str2) {
        int i = ConnectionDetailListFragment.INIT_MARKER;
        ConnectionDetailListFragment fragment = this.fragment;
        ConnectionDetailViewModel viewModel = fragment.getViewModel();
        HintDto hintDto = (HintDto) viewModel.hint.liveData.getValue();
        if (hintDto != null) {
            FragmentUtils.showHint(fragment, hintDto);
            return;
        }
        String tag = MapDialogFragment.TAG;
        String source = ((DidComeFrom) fragment.didComeFrom.getValue()).getAppId();
        ConnectionDetailViewModel viewModel2 = fragment.getViewModel();
        ConnectionDetailScreenData screenData = (ConnectionDetailScreenData) viewModel2.selectedConnection.liveData.getValue();
        TrackingScreen trackingScreen = null;
        if (screenData != null) {
            MapBuilder stateLoader = new MapBuilder();
            stateLoader.put("page_chapter2", screenData.item.getAtiName());
            Map chapters = stateLoader.build();
            trackingScreen = new TrackingScreen("Fussweg/Umsteige-Karte (Full Screen)", false, chapters, StringUtils.pair("connection_saved", screenData.isConnectionSaved), null, 18);
        }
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
        int i = ConnectionDetailListFragment.INIT_MARKER;
        ConnectionDetailListFragment connectionDetailListFragment = this.fragment;
        ConnectionDetailViewModel viewModel = connectionDetailListFragment.getViewModel();
        ConnectionDetailScreenData connectionDetailScreenData = (ConnectionDetailScreenData) viewModel.selectedConnection.liveData.getValue();
        FragmentUtils.addFragment(connectionDetailListFragment, TransportHintDialogs.createHintDialog(connectionDetailListFragment, list, null, connectionDetailScreenData != null ? connectionDetailScreenData.buildInformationScreen() : null), ListDialog.CLASS_NAME);
    }
}
