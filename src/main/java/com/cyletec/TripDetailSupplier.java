package com.cyletec;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog;
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.common.model.Text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

// The indexes that no file of the tree builds (all but 8 and the default branch) stand in
// TripDetailSupplierLibrary, out of the build.
public final class TripDetailSupplier implements Function0 {
    public final int index;
    public final ConnectionDetailFragment fragment;

    public TripDetailSupplier(ConnectionDetailFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        boolean z = true;
        switch (this.index) {
            case 8: {
                String str = ConnectionDetailFragment.canonicalClassName;
                if (this.fragment.getViewModel().savedStatusState.flow.getValue() == TicketState.SAVED) {
                    Trip value = (Trip) this.fragment.getViewModel().selectedTrip.flow.getValue();
                    if (value != null) {
                        String string = this.fragment.getString(R.string.mytrip_notification_action_removeTrip);
                        String string2 = this.fragment.getString(R.string.label_departure_destination, value.origin, value.destination);
                        String string3 = this.fragment.getString(R.string.label_confirm_trip_deletion, string2);
                        int i = R.string.delete;
                        ConnectionDetailScreenData value2 = (ConnectionDetailScreenData) this.fragment.getViewModel().screenData.flow.getValue();
                        TrackingScreen screen;
                        if (value2 != null) {
                            StateLoader stateLoader = new StateLoader();
                            stateLoader.put("page_chapter2", value2.item.getAtiName());
                            screen = new TrackingScreen("Reise löschen", false, stateLoader.build(), StringUtils.toTrackingString("connection_saved", value2.isConnectionSaved), null, 18);
                        } else {
                            screen = null;
                        }
                        FragmentUtils.addFragment(this.fragment, DialogArgsFactory.create(ConnectionDetailFragment.confirmDeleteTripRequestKey, string, string3, i, 0, screen, null, 736), SimpleDialogFragment.TAG);
                    }
                } else {
                    ConnectionDetailViewModel viewModel = this.fragment.getViewModel();
                    FragmentCallback swipeAction = new FragmentCallback(this.fragment, 12);
                    FocusSearch.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new ResumableSuspendAction(viewModel, swipeAction, null, 26), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = ConnectionDetailFragment.canonicalClassName;
                FragmentUtils.addFragment(this.fragment, ListDialogFactory.newListDialog(new Text(R.string.saved_trip_detail_title, null), this.fragment.getDidComeFrom().dialogOptions, ConnectionDetailFragment.moreOptionsRequestKey, null, null, 24), ListDialog.CLASS_NAME);
                return Unit.INSTANCE;
            }
        }
    }
}
