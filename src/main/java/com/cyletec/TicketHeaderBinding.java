package com.cyletec;

import android.widget.Chronometer;
import android.widget.Space;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideTicketHeaderView;

/**
 * View binding of the easy ride ticket header. The Java callers name the travel time chronometer
 * and its container timerContainer: those names hold the same views.
 */
public final class TicketHeaderBinding implements ViewBinding {
    public final EasyRideTicketHeaderView root;
    public final RoundLinearLayout travelTimeContainer;
    public final RoundLinearLayout expandedContent;
    public final TextView headerCollapsed;
    public final RoundFrameLayout headerContent;
    public final TextView headerFareNetworkTravelCards;
    public final TextView headerTicketValidityDuration;
    public final TextView headerUserName;
    public final Space space;
    public final Chronometer travelTime;
    public final Chronometer chronometer;
    public final RoundLinearLayout timerContainer;

    public TicketHeaderBinding(EasyRideTicketHeaderView root,
            RoundLinearLayout travelTimeContainer,
            RoundLinearLayout expandedContent,
            TextView headerCollapsed,
            RoundFrameLayout headerContent,
            TextView headerFareNetworkTravelCards,
            TextView headerTicketValidityDuration,
            TextView headerUserName,
            Space space,
            Chronometer travelTime) {
        this.root = root;
        this.travelTimeContainer = travelTimeContainer;
        this.expandedContent = expandedContent;
        this.headerCollapsed = headerCollapsed;
        this.headerContent = headerContent;
        this.headerFareNetworkTravelCards = headerFareNetworkTravelCards;
        this.headerTicketValidityDuration = headerTicketValidityDuration;
        this.headerUserName = headerUserName;
        this.space = space;
        this.travelTime = travelTime;
        this.chronometer = travelTime;
        this.timerContainer = travelTimeContainer;
    }

    @Override
    public EasyRideTicketHeaderView getRoot() {
        return root;
    }
}

