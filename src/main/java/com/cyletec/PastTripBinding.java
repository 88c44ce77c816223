package com.cyletec;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.TravelerBarCounterView;

/**
 * Stand-in written from its callers: the view binding of the EasyRide history past trip row
 * (item_easy_ride_history_past_trip): the root and the views the row binds, in the order of their
 * ids.
 */
public final class PastTripBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View bottomDivider;
    public final TextView checkInCheckOut;
    public final TextView currency;
    public final TextView departure;
    public final View departureDisk;
    public final TextView destination;
    public final View destinationDisk;
    public final ConstraintLayout main;
    public final TextView price;
    public final TravelerBarCounterView bikes;
    public final TravelerBarCounterView dogs;

    public PastTripBinding(LinearLayout rootView, View bottomDivider, TextView checkInCheckOut, TextView currency,
            TextView departure, View departureDisk, TextView destination, View destinationDisk, ConstraintLayout main,
            TextView price, TravelerBarCounterView bikes, TravelerBarCounterView dogs) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.checkInCheckOut = checkInCheckOut;
        this.currency = currency;
        this.departure = departure;
        this.departureDisk = departureDisk;
        this.destination = destination;
        this.destinationDisk = destinationDisk;
        this.main = main;
        this.price = price;
        this.bikes = bikes;
        this.dogs = dogs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
