package com.cyletec;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ReservationWagonInformationView;

/**
 * View binding of the reservation wagon information view.
 */
public final class WagonInformationBinding implements ViewBinding {
    public final ReservationWagonInformationView root;
    public final LinearLayout aisleSeatItem;
    public final TextView aisleSeatNumbers;
    public final LinearLayout bedItem;
    public final TextView bedNumbers;
    public final LinearLayout berthItem;
    public final TextView berthNumbers;
    public final LinearLayout bicycleItem;
    public final TextView bicycleNumbers;
    public final LinearLayout coachItem;
    public final TextView coachNumber;
    public final LinearLayout windowSeatItem;
    public final TextView windowSeatNumbers;

    public WagonInformationBinding(ReservationWagonInformationView root,
            LinearLayout aisleSeatItem,
            TextView aisleSeatNumbers,
            LinearLayout bedItem,
            TextView bedNumbers,
            LinearLayout berthItem,
            TextView berthNumbers,
            LinearLayout bicycleItem,
            TextView bicycleNumbers,
            LinearLayout coachItem,
            TextView coachNumber,
            LinearLayout windowSeatItem,
            TextView windowSeatNumbers) {
        this.root = root;
        this.aisleSeatItem = aisleSeatItem;
        this.aisleSeatNumbers = aisleSeatNumbers;
        this.bedItem = bedItem;
        this.bedNumbers = bedNumbers;
        this.berthItem = berthItem;
        this.berthNumbers = berthNumbers;
        this.bicycleItem = bicycleItem;
        this.bicycleNumbers = bicycleNumbers;
        this.coachItem = coachItem;
        this.coachNumber = coachNumber;
        this.windowSeatItem = windowSeatItem;
        this.windowSeatNumbers = windowSeatNumbers;
    }

    @Override
    public ReservationWagonInformationView getRoot() {
        return root;
    }
}

