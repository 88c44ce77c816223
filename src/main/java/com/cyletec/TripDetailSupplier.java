/*
 * Deferred action for a connection detail screen: invoke switches on the index fixed at
 * construction and always returns Unit. Index 8 toggles the trip's saved state, asking for
 * deletion confirmation when it is already saved and saving it otherwise. Every other index opens
 * the more-options list dialog. Both dialogs report back to the fragment through their request
 * keys.
 */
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
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;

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
    /**
     * Chooses the branch in invoke; only 8 has its own case.
     */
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
                // Reads the current saved state. Anything other than SAVED, including null, leads
                // to saveTrip.
                if (this.fragment.getViewModel().getSavedStatusStateValue().getValue() == TicketState.SAVED) {
                    TripDto value = this.fragment.getViewModel().getTrip().getValue();
                    // With no loaded trip nothing is shown, and Unit is still returned.
                    if (value != null) {
                        String string = this.fragment.getString(R.string.mytrip_notification_action_removeTrip);
                        // The departure and arrival place names are formatted into one route
                        // label, which is then embedded in the confirmation message.
                        String string2 = this.fragment.getString(R.string.label_departure_destination, value.getSummary().getDepartureAnchor().getPlaceName(), value.getSummary().getArrivalAnchor().getPlaceName());
                        String string3 = this.fragment.getString(R.string.label_confirm_trip_deletion, string2);
                        int i = R.string.delete;
                        ConnectionDetailScreenData value2 = this.fragment.getViewModel().getScreenData().getValue();
                        TrackingScreen screen;
                        // Tracking data needs screen data; when screen data is absent, the dialog
                        // gets a null screen.
                        if (value2 != null) {
                            // The chapter comes from the item's tracking name, and the saved flag
                            // is turned into a tracking string.
                            screen = new TrackingScreen("Reise löschen", false, Collections.singletonMap("page_chapter2", value2.item.getAtiName()), StringUtils.toTrackingString("connection_saved", value2.isConnectionSaved), null, 18);
                        } else {
                            screen = null;
                        }
                        // The confirmation result returns under CONFIRM_DELETE_REQUEST_KEY;
                        // nothing is deleted in this method.
                        FragmentUtils.addFragment(this.fragment, DialogArgsFactory.create(ConnectionDetailFragment.CONFIRM_DELETE_REQUEST_KEY, string, string3, i, 0, screen, null, 736), SimpleDialogFragment.TAG);
                    }
                } else {
                    // The trip is not saved yet: save it (ResumableSuspendAction kind 26 stands nowhere;
                    // the view model's saveTrip does the step). The fragment callback it ran after
                    // saving (another FragmentCallback, kind 12) is told by nothing and left out.
                    this.fragment.getViewModel().saveTrip();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The options come from getDidComeFrom, and the chosen option returns under
                // MORE_OPTIONS_REQUEST_KEY.
                FragmentUtils.addFragment(this.fragment, ListDialogFactory.newListDialog(new Text(R.string.saved_trip_detail_title, null), this.fragment.getDidComeFrom().getDialogOptions(), ConnectionDetailFragment.MORE_OPTIONS_REQUEST_KEY, null, null), ListDialog.Companion.getCLASS_NAME());
                return Unit.INSTANCE;
            }
        }
    }
}
