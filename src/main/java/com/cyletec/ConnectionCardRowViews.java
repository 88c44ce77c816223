package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.OccupancyView;
import ch.sbb.mobile.android.vnext.common.views.ServiceAttributeView;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.TrackView;

/**
 * Binding of one connection card's row (the content of CardViews.connectionRow), written from its
 * caller (ConnectionViewHolder, which names it ConnectionRowViews; that name's class binds the
 * commute header).
 */
public final class ConnectionCardRowViews implements ViewBinding {
    public final RoundConstraintLayout rootLayout;
    public final ImageView leadingIcon;
    public final TextView departureText;
    public final TextView arrivalText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView enterIcon;
    public final TextView enterText;
    public final ImageView exitIcon;
    public final TextView exitText;
    public final ImageView realtimeIcon;
    public final PearlCordView pearlCord;
    public final TrackView track;
    public final OccupancyView occupancy;
    public final ServiceAttributeView serviceAttributes;
    public final TransportIdentifierView transportIdentifier;
    public final CornerTagBinding priceTag;
    public final ItemViewBinding superSaverTag;
    public final ItemViewBinding myRidePriceTag;
    public final Guideline priceGuideline;

    public ConnectionCardRowViews(RoundConstraintLayout rootLayout, ImageView leadingIcon, TextView departureText,
                                  TextView arrivalText, TextView titleText, TextView subtitleText, ImageView enterIcon,
                                  TextView enterText, ImageView exitIcon, TextView exitText, ImageView realtimeIcon,
                                  PearlCordView pearlCord, TrackView track, OccupancyView occupancy,
                                  ServiceAttributeView serviceAttributes, TransportIdentifierView transportIdentifier,
                                  CornerTagBinding priceTag, ItemViewBinding superSaverTag, ItemViewBinding myRidePriceTag,
                                  Guideline priceGuideline) {
        this.rootLayout = rootLayout;
        this.leadingIcon = leadingIcon;
        this.departureText = departureText;
        this.arrivalText = arrivalText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.enterIcon = enterIcon;
        this.enterText = enterText;
        this.exitIcon = exitIcon;
        this.exitText = exitText;
        this.realtimeIcon = realtimeIcon;
        this.pearlCord = pearlCord;
        this.track = track;
        this.occupancy = occupancy;
        this.serviceAttributes = serviceAttributes;
        this.transportIdentifier = transportIdentifier;
        this.priceTag = priceTag;
        this.superSaverTag = superSaverTag;
        this.myRidePriceTag = myRidePriceTag;
        this.priceGuideline = priceGuideline;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
