package com.cyletec;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: one view holder for two checkout layouts.
 * view_checkout_ticket_overview (CheckoutTicketsOverviewView, with a kind): expandTicketsIcon,
 * yourTicketsHeader, yourTicketsLabel. view_checkout_traveler_ticket_list (CheckoutTravelerTicketView,
 * views in the order of their ids outwardsTicketsList, outwardsTitle, returnTicketsList,
 * returnTitle, travelCards, travelerName): the outbound and return leg containers and titles, the
 * traveler's id and name. Fields of the other layout stay null.
 */
public final class CheckoutTicketListBinding implements ViewBinding {
    private final View rootView;
    public final View expandTicketsIcon;
    public final View yourTicketsHeader;
    public final View yourTicketsLabel;
    public final int kind;
    public final LinearLayout outboundLegsContainer;
    public final TextView outboundTitleView;
    public final LinearLayout returnLegsContainer;
    public final TextView returnTitleView;
    public final TextView travelerIdView;
    public final TextView travelerNameView;

    public CheckoutTicketListBinding(View rootView, View expandTicketsIcon, View yourTicketsHeader,
            View yourTicketsLabel, int kind) {
        this.rootView = rootView;
        this.expandTicketsIcon = expandTicketsIcon;
        this.yourTicketsHeader = yourTicketsHeader;
        this.yourTicketsLabel = yourTicketsLabel;
        this.kind = kind;
        this.outboundLegsContainer = null;
        this.outboundTitleView = null;
        this.returnLegsContainer = null;
        this.returnTitleView = null;
        this.travelerIdView = null;
        this.travelerNameView = null;
    }

    public CheckoutTicketListBinding(View rootView, LinearLayout outwardsTicketsList,
            TextView outwardsTitle, LinearLayout returnTicketsList, TextView returnTitle,
            TextView travelCards, TextView travelerName) {
        this.rootView = rootView;
        this.expandTicketsIcon = null;
        this.yourTicketsHeader = null;
        this.yourTicketsLabel = null;
        this.kind = 0;
        this.outboundLegsContainer = outwardsTicketsList;
        this.outboundTitleView = outwardsTitle;
        this.returnLegsContainer = returnTicketsList;
        this.returnTitleView = returnTitle;
        this.travelerIdView = travelCards;
        this.travelerNameView = travelerName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
