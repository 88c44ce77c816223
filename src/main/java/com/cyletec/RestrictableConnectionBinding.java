package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

/**
 * Stand-in written from its callers: the view binding of the commute restrictable connection row
 * (item_commute_restrictable_connection): the root and the views the row binds, in the order of
 * their ids.
 */
public final class RestrictableConnectionBinding implements ViewBinding {
    public final RoundConstraintLayout rootView;
    public final SbbCheckbox checkbox;
    public final TextView daysText;
    public final TextView directionText;
    public final TextView durationText;
    public final TextView durationTextBlocker;
    public final TextView footpathEndDuration;
    public final ImageView footpathEndIcon;
    public final TextView footpathStartDuration;
    public final ImageView footpathStartIcon;
    public final TextView headerDepartureTimeText;
    public final TextView headerDestinationTimeText;
    public final PearlCordView trainLine;
    public final TransportIdentifierView transportIdentifier;

    public RestrictableConnectionBinding(RoundConstraintLayout rootView, SbbCheckbox checkbox, TextView daysText,
            TextView directionText, TextView durationText, TextView durationTextBlocker, TextView footpathEndDuration,
            ImageView footpathEndIcon, TextView footpathStartDuration, ImageView footpathStartIcon,
            TextView headerDepartureTimeText, TextView headerDestinationTimeText, PearlCordView trainLine,
            TransportIdentifierView transportIdentifier) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.daysText = daysText;
        this.directionText = directionText;
        this.durationText = durationText;
        this.durationTextBlocker = durationTextBlocker;
        this.footpathEndDuration = footpathEndDuration;
        this.footpathEndIcon = footpathEndIcon;
        this.footpathStartDuration = footpathStartDuration;
        this.footpathStartIcon = footpathStartIcon;
        this.headerDepartureTimeText = headerDepartureTimeText;
        this.headerDestinationTimeText = headerDestinationTimeText;
        this.trainLine = trainLine;
        this.transportIdentifier = transportIdentifier;
    }

    @Override
    public RoundConstraintLayout getRoot() {
        return rootView;
    }
}
