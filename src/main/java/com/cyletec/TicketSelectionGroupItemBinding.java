package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Binding of the ticket offers' group card (item_ticket_group), one field per view its reader
 * keeps, named after the view ids; firstView is the root, which the reader animates. Written from
 * its caller (TicketingListAdapter).
 */
public final class TicketSelectionGroupItemBinding implements ViewBinding {
    public final RoundFrameLayout root;
    public final LinearLayout animationContainer;
    public final ImageView bikeIcon;
    public final MaterialButton chooseOffers;
    public final LinearLayout coupons;
    public final TextView currency;
    public final ImageView editIcon;
    public final ImageButton errorRetry;
    public final StatusBoxView errorText;
    public final TextView from;
    public final RoundConstraintLayout groupContent;
    public final ImageView icon;
    public final GradientProgressBar lazyLoadingBar;
    public final TextView mainline;
    public final MaterialButton manageFareNetworks;
    public final DividerView optionDivider;
    public final LinearLayout optionsContainer;
    public final TextView price;
    public final ImageView priceReductionIndicator;
    public final LinearLayout reservationContainerWrapper;
    public final Group reservationGroup;
    public final TextView reservationTitle;
    public final ImageView seatIcon;
    public final Space space2;
    public final Group summaryGroup;
    public final LinearLayout ticketOfferSummaryContainer;
    public final LinearLayout ticketOfferSummaryContainerWrapper;
    public final LinearLayout ticketOfferSummaryWarningsContainer;
    public final FrameLayout ticketOfferSummaryWarningsContainerWrapper;
    public final TextView title;
    public final MaterialRadioButton titleRadioButton;
    public final ImageView touristIcon;
    public final LinearLayout upsellHintLayout;
    public final TextView upsellHintView;
    public final View firstView;

    public TicketSelectionGroupItemBinding(RoundFrameLayout root, LinearLayout animationContainer, ImageView bikeIcon, MaterialButton chooseOffers, LinearLayout coupons, TextView currency, ImageView editIcon, ImageButton errorRetry, StatusBoxView errorText, TextView from, RoundConstraintLayout groupContent, ImageView icon, GradientProgressBar lazyLoadingBar, TextView mainline, MaterialButton manageFareNetworks, DividerView optionDivider, LinearLayout optionsContainer, TextView price, ImageView priceReductionIndicator, LinearLayout reservationContainerWrapper, Group reservationGroup, TextView reservationTitle, ImageView seatIcon, Space space2, Group summaryGroup, LinearLayout ticketOfferSummaryContainer, LinearLayout ticketOfferSummaryContainerWrapper, LinearLayout ticketOfferSummaryWarningsContainer, FrameLayout ticketOfferSummaryWarningsContainerWrapper, TextView title, MaterialRadioButton titleRadioButton, ImageView touristIcon, LinearLayout upsellHintLayout, TextView upsellHintView) {
        this.root = root;
        this.animationContainer = animationContainer;
        this.bikeIcon = bikeIcon;
        this.chooseOffers = chooseOffers;
        this.coupons = coupons;
        this.currency = currency;
        this.editIcon = editIcon;
        this.errorRetry = errorRetry;
        this.errorText = errorText;
        this.from = from;
        this.groupContent = groupContent;
        this.icon = icon;
        this.lazyLoadingBar = lazyLoadingBar;
        this.mainline = mainline;
        this.manageFareNetworks = manageFareNetworks;
        this.optionDivider = optionDivider;
        this.optionsContainer = optionsContainer;
        this.price = price;
        this.priceReductionIndicator = priceReductionIndicator;
        this.reservationContainerWrapper = reservationContainerWrapper;
        this.reservationGroup = reservationGroup;
        this.reservationTitle = reservationTitle;
        this.seatIcon = seatIcon;
        this.space2 = space2;
        this.summaryGroup = summaryGroup;
        this.ticketOfferSummaryContainer = ticketOfferSummaryContainer;
        this.ticketOfferSummaryContainerWrapper = ticketOfferSummaryContainerWrapper;
        this.ticketOfferSummaryWarningsContainer = ticketOfferSummaryWarningsContainer;
        this.ticketOfferSummaryWarningsContainerWrapper = ticketOfferSummaryWarningsContainerWrapper;
        this.title = title;
        this.titleRadioButton = titleRadioButton;
        this.touristIcon = touristIcon;
        this.upsellHintLayout = upsellHintLayout;
        this.upsellHintView = upsellHintView;
        this.firstView = root;
    }

    @Override
    public RoundFrameLayout getRoot() {
        return root;
    }
}
