package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout;
import ch.sbb.mobile.android.vnext.common.views.OccupancyView;
import ch.sbb.mobile.android.vnext.common.views.ServiceAttributeView;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.TrackView;

/**
 * The ViewBinding.bind of item_connection_overview_connection, written from its callers
 * (ConnectionOverviewAdapter, CommuteTripLoader, which name it CardViews.bind): it fills the built
 * CardViews holder with the set's row, status and buy-button bindings.
 */
public final class CardViewsBinder {

    private CardViewsBinder() {
    }

    /**
     * Binds item_connection_overview_connection (ConnectionOverviewAdapter, CommuteTripLoader): the
     * connection row, the status icons behind the end edge, the buy button behind the start edge;
     * the card frame itself is the ticket frame.
     */
    public static CardViews bind(View view) {
        RoundFrameLayout root = (RoundFrameLayout) view;
        ConnectionCardRowViews row = new ConnectionCardRowViews(
                find(view, R.id.connectionContent),
                find(view, R.id.leadingIcon),
                find(view, R.id.connectionDepartureTime),
                find(view, R.id.connectionDestinationTime),
                find(view, R.id.connectionTitle),
                find(view, R.id.connectionSubline),
                find(view, R.id.enterIcon),
                find(view, R.id.enterText),
                find(view, R.id.exitIcon),
                find(view, R.id.exitText),
                find(view, R.id.realtimeIcon),
                (PearlCordView) find(view, R.id.connectionPearlCord),
                (TrackView) find(view, R.id.track),
                (OccupancyView) find(view, R.id.connectionOccupancy),
                (ServiceAttributeView) find(view, R.id.serviceAttributeContainer),
                (TransportIdentifierView) find(view, R.id.transportIdentifier),
                CornerTagBinding.bind(find(view, R.id.priceTag)),
                // The super saver tag: label and price text (kind 13); the MyRide tag: label and
                // cluster indicator (kind 14).
                new ItemViewBinding((CornerTagLayout) find(view, R.id.priceTagSpecial),
                        (Object) find(view, R.id.priceTitle), (Object) find(view, R.id.priceNumber), 13),
                new ItemViewBinding((CornerTagLayout) find(view, R.id.myRidePriceTag),
                        (Object) find(view, R.id.myRidePriceLabel), (Object) find(view, R.id.clusterIndicator), 14),
                (Guideline) find(view, R.id.priceGuideline));
        FrameLayout statusFrame = find(view, R.id.itemConnectionOverviewConnectionBackgroundRight);
        StatusViews status = new StatusViews(statusFrame, (ImageView) find(view, R.id.savedIcon),
                (ImageView) find(view, R.id.notSavedIcon), (ImageView) find(view, R.id.expiredIcon));
        BuyButtonViews buyButton = new BuyButtonViews(
                (FrameLayout) find(view, R.id.itemConnectionOverviewConnectionBackgroundLeft),
                (FrameLayout) find(view, R.id.purchaseButton),
                (FrameLayout) find(view, R.id.purchaseNotAvailableLayout),
                find(view, R.id.loadingView),
                (TextView) find(view, R.id.label));
        return new CardViews(root, row, status, buyButton, root);
    }

    private static <T extends View> T find(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
