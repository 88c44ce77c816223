package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

/**
 * Stand-in written from its caller (step-by-step CheckoutReservationOverviewView): the views of
 * view_checkout_reservation_overview, merged into the view that inflates it.
 */
public final class CheckoutReservationOverviewBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final ImageView expandReservationIcon;
    public final TextView outwardsReservationLabel;
    public final RoundLinearLayout reservationsOutwardsOverview;
    public final RoundLinearLayout reservationsReturnOverview;
    public final TextView returnReservationLabel;
    public final TextView seatReservationNotification;
    public final TextView yourReservationLabel;
    public final View yourReservationsHeader;

    private CheckoutReservationOverviewBinding(ViewGroup rootView, ImageView expandReservationIcon,
            TextView outwardsReservationLabel, RoundLinearLayout reservationsOutwardsOverview,
            RoundLinearLayout reservationsReturnOverview, TextView returnReservationLabel,
            TextView seatReservationNotification, TextView yourReservationLabel, View yourReservationsHeader) {
        this.rootView = rootView;
        this.expandReservationIcon = expandReservationIcon;
        this.outwardsReservationLabel = outwardsReservationLabel;
        this.reservationsOutwardsOverview = reservationsOutwardsOverview;
        this.reservationsReturnOverview = reservationsReturnOverview;
        this.returnReservationLabel = returnReservationLabel;
        this.seatReservationNotification = seatReservationNotification;
        this.yourReservationLabel = yourReservationLabel;
        this.yourReservationsHeader = yourReservationsHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CheckoutReservationOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_checkout_reservation_overview, parent);
        return bind(parent);
    }

    public static CheckoutReservationOverviewBinding bind(ViewGroup rootView) {
        int id = R.id.expandReservationIcon;
        ImageView expandReservationIcon = ViewBindings.findChildViewById(rootView, id);
        if (expandReservationIcon != null) {
            id = R.id.outwardsReservationLabel;
            TextView outwardsReservationLabel = ViewBindings.findChildViewById(rootView, id);
            if (outwardsReservationLabel != null) {
                id = R.id.reservationsOutwardsOverview;
                RoundLinearLayout reservationsOutwardsOverview = ViewBindings.findChildViewById(rootView, id);
                if (reservationsOutwardsOverview != null) {
                    id = R.id.reservationsReturnOverview;
                    RoundLinearLayout reservationsReturnOverview = ViewBindings.findChildViewById(rootView, id);
                    if (reservationsReturnOverview != null) {
                        id = R.id.returnReservationLabel;
                        TextView returnReservationLabel = ViewBindings.findChildViewById(rootView, id);
                        if (returnReservationLabel != null) {
                            id = R.id.seatReservationNotification;
                            TextView seatReservationNotification = ViewBindings.findChildViewById(rootView, id);
                            if (seatReservationNotification != null) {
                                id = R.id.yourReservationLabel;
                                TextView yourReservationLabel = ViewBindings.findChildViewById(rootView, id);
                                if (yourReservationLabel != null) {
                                    id = R.id.yourReservationsHeader;
                                    View yourReservationsHeader = ViewBindings.findChildViewById(rootView, id);
                                    if (yourReservationsHeader != null) {
                                        return new CheckoutReservationOverviewBinding(rootView, expandReservationIcon,
                                                outwardsReservationLabel, reservationsOutwardsOverview,
                                                reservationsReturnOverview, returnReservationLabel,
                                                seatReservationNotification, yourReservationLabel,
                                                yourReservationsHeader);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
