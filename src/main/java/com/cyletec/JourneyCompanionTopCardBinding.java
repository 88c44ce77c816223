package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

/**
 * Binding of the widget layout, written from its constructor call in JourneyCompanionTopCardFragment.
 */
public final class JourneyCompanionTopCardBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundLinearLayout journeyCompanionHimContainer;

    @NonNull
    public final TextView topCardArrivalDelay;

    @NonNull
    public final ConstraintLayout topCardArrivalSection;

    @NonNull
    public final TextView topCardArrivalTime;

    @NonNull
    public final TextView topCardArrivalTimeLabel;

    @NonNull
    public final TextView topCardArrivalTrack;

    @NonNull
    public final TextView topCardArrivalTrackChange;

    @NonNull
    public final TextView topCardArrivalTrackLabel;

    @NonNull
    public final TextView topCardArrivalTransportDirection;

    @NonNull
    public final TransportIdentifierView topCardArrivalTransportIdentifier;

    @NonNull
    public final LinearLayout topCardArrivalTransportLayout;

    @NonNull
    public final RoundFrameLayout topCardBackground;

    @NonNull
    public final RoundConstraintLayout topCardContainer;

    @NonNull
    public final View topCardDivider;

    @NonNull
    public final TextView topCardLead;

    @NonNull
    public final TextView topCardPlaceName;

    @NonNull
    public final TextView topCardSubtitle;

    @NonNull
    public final TextView topCardTime;

    @NonNull
    public final TextView topCardTimeDelay;

    @NonNull
    public final TextView topCardTimeLabel;

    @NonNull
    public final TextView topCardTrack;

    @NonNull
    public final TextView topCardTrackChange;

    @NonNull
    public final TextView topCardTrackLabel;

    @NonNull
    public final TextView topCardTransportDirection;

    @NonNull
    public final TransportIdentifierView topCardTransportIdentifier;

    @NonNull
    public final Group topCardTransportLayout;

    @NonNull
    public final LinearLayout topCardUpperSection;

    @NonNull
    public final Group topCardWalkGroup;

    @NonNull
    public final ImageView topCardWalkIcon;

    @NonNull
    public final TextView topCardWalkTime;

    public JourneyCompanionTopCardBinding(@NonNull RoundConstraintLayout rootView, @NonNull RoundLinearLayout journeyCompanionHimContainer, @NonNull TextView topCardArrivalDelay, @NonNull ConstraintLayout topCardArrivalSection, @NonNull TextView topCardArrivalTime, @NonNull TextView topCardArrivalTimeLabel, @NonNull TextView topCardArrivalTrack, @NonNull TextView topCardArrivalTrackChange, @NonNull TextView topCardArrivalTrackLabel, @NonNull TextView topCardArrivalTransportDirection, @NonNull TransportIdentifierView topCardArrivalTransportIdentifier, @NonNull LinearLayout topCardArrivalTransportLayout, @NonNull RoundFrameLayout topCardBackground, @NonNull RoundConstraintLayout topCardContainer, @NonNull View topCardDivider, @NonNull TextView topCardLead, @NonNull TextView topCardPlaceName, @NonNull TextView topCardSubtitle, @NonNull TextView topCardTime, @NonNull TextView topCardTimeDelay, @NonNull TextView topCardTimeLabel, @NonNull TextView topCardTrack, @NonNull TextView topCardTrackChange, @NonNull TextView topCardTrackLabel, @NonNull TextView topCardTransportDirection, @NonNull TransportIdentifierView topCardTransportIdentifier, @NonNull Group topCardTransportLayout, @NonNull LinearLayout topCardUpperSection, @NonNull Group topCardWalkGroup, @NonNull ImageView topCardWalkIcon, @NonNull TextView topCardWalkTime) {
        this.rootView = rootView;
        this.journeyCompanionHimContainer = journeyCompanionHimContainer;
        this.topCardArrivalDelay = topCardArrivalDelay;
        this.topCardArrivalSection = topCardArrivalSection;
        this.topCardArrivalTime = topCardArrivalTime;
        this.topCardArrivalTimeLabel = topCardArrivalTimeLabel;
        this.topCardArrivalTrack = topCardArrivalTrack;
        this.topCardArrivalTrackChange = topCardArrivalTrackChange;
        this.topCardArrivalTrackLabel = topCardArrivalTrackLabel;
        this.topCardArrivalTransportDirection = topCardArrivalTransportDirection;
        this.topCardArrivalTransportIdentifier = topCardArrivalTransportIdentifier;
        this.topCardArrivalTransportLayout = topCardArrivalTransportLayout;
        this.topCardBackground = topCardBackground;
        this.topCardContainer = topCardContainer;
        this.topCardDivider = topCardDivider;
        this.topCardLead = topCardLead;
        this.topCardPlaceName = topCardPlaceName;
        this.topCardSubtitle = topCardSubtitle;
        this.topCardTime = topCardTime;
        this.topCardTimeDelay = topCardTimeDelay;
        this.topCardTimeLabel = topCardTimeLabel;
        this.topCardTrack = topCardTrack;
        this.topCardTrackChange = topCardTrackChange;
        this.topCardTrackLabel = topCardTrackLabel;
        this.topCardTransportDirection = topCardTransportDirection;
        this.topCardTransportIdentifier = topCardTransportIdentifier;
        this.topCardTransportLayout = topCardTransportLayout;
        this.topCardUpperSection = topCardUpperSection;
        this.topCardWalkGroup = topCardWalkGroup;
        this.topCardWalkIcon = topCardWalkIcon;
        this.topCardWalkTime = topCardWalkTime;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }
}
