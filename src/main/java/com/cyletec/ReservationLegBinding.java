package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.common.views.ReservationWagonInformationView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;

/**
 * Binding of the reservation group's leg row (item_reservation_group_leg), one field per view its
 * reader uses, named after the view ids. Written from its caller (TicketingListAdapter).
 */
public final class ReservationLegBinding implements ViewBinding {
    public final RoundFrameLayout root;
    public final RoundImageView accommodationArea;
    public final RoundImageView accommodationBerth;
    public final RoundImageView accommodationSeat;
    public final LinearLayout accommodations;
    public final FrameLayout automaticPlacement;
    public final DividerView automaticPlacementDivider;
    public final ReservationWagonInformationView automaticPlacementView;
    public final SbbCheckbox checkbox;
    public final ImageView chevron;
    public final ConstraintLayout chooseReservation;
    public final DividerView chooseReservationDivider;
    public final TextView chooseReservationText;
    public final ConstraintLayout diningAtSeat;
    public final DividerView diningAtSeatDivider;
    public final RoundConstraintLayout legContent;
    public final ConnectionTitleLineView legTitle;
    public final ImageView occupancy;
    public final TextView reservationFeeHint;
    public final LinearLayout reservationsContainer;
    public final TextView subtitle;
    public final StatusBoxView unselectedStatusBox;

    public ReservationLegBinding(RoundFrameLayout root, RoundImageView accommodationArea, RoundImageView accommodationBerth, RoundImageView accommodationSeat, LinearLayout accommodations, FrameLayout automaticPlacement, DividerView automaticPlacementDivider, ReservationWagonInformationView automaticPlacementView, SbbCheckbox checkbox, ImageView chevron, ConstraintLayout chooseReservation, DividerView chooseReservationDivider, TextView chooseReservationText, ConstraintLayout diningAtSeat, DividerView diningAtSeatDivider, RoundConstraintLayout legContent, ConnectionTitleLineView legTitle, ImageView occupancy, TextView reservationFeeHint, LinearLayout reservationsContainer, TextView subtitle, StatusBoxView unselectedStatusBox) {
        this.root = root;
        this.accommodationArea = accommodationArea;
        this.accommodationBerth = accommodationBerth;
        this.accommodationSeat = accommodationSeat;
        this.accommodations = accommodations;
        this.automaticPlacement = automaticPlacement;
        this.automaticPlacementDivider = automaticPlacementDivider;
        this.automaticPlacementView = automaticPlacementView;
        this.checkbox = checkbox;
        this.chevron = chevron;
        this.chooseReservation = chooseReservation;
        this.chooseReservationDivider = chooseReservationDivider;
        this.chooseReservationText = chooseReservationText;
        this.diningAtSeat = diningAtSeat;
        this.diningAtSeatDivider = diningAtSeatDivider;
        this.legContent = legContent;
        this.legTitle = legTitle;
        this.occupancy = occupancy;
        this.reservationFeeHint = reservationFeeHint;
        this.reservationsContainer = reservationsContainer;
        this.subtitle = subtitle;
        this.unselectedStatusBox = unselectedStatusBox;
    }

    @Override
    public RoundFrameLayout getRoot() {
        return root;
    }
}
