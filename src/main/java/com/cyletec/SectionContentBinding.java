package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.CornerTagLayout;
import ch.sbb.mobile.android.vnext.common.views.OccupancyView;
import ch.sbb.mobile.android.vnext.common.views.ServiceAttributeView;
import ch.sbb.mobile.android.vnext.common.views.TransportIdentifierView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.TrackView;

/**
 * Stand-in written from its caller (ConnectionDetailAdapter, which finds these views of
 * item_connection_detail_section_content and builds it): binding of the content of a
 * connection-detail section row.
 */
public final class SectionContentBinding implements ViewBinding {
    @NonNull
    public final RoundConstraintLayout root;

    @NonNull
    public final PearlView bottomPearl;

    @NonNull
    public final View centerOfSegmentDepartureTime;

    @NonNull
    public final View centerOfSegmentDestinationTime;

    @NonNull
    public final CordView connectingCord;

    @NonNull
    public final View departureCenterAnchor;

    @NonNull
    public final TextView segmentDeparture;

    @NonNull
    public final ImageView segmentDepartureAccessibilityIcon;

    @NonNull
    public final TextView segmentDepartureAccessibilityInfo;

    @NonNull
    public final TextView segmentDepartureRealtime;

    @NonNull
    public final ImageView segmentDepartureRealtimeIcon;

    @NonNull
    public final TextView segmentDepartureTime;

    @NonNull
    public final TextView segmentDepartureTimeDelay;

    @NonNull
    public final TrackView segmentDepartureTrack;

    @NonNull
    public final TextView segmentDestination;

    @NonNull
    public final ImageView segmentDestinationAccessibilityIcon;

    @NonNull
    public final TextView segmentDestinationAccessibilityInfo;

    @NonNull
    public final TextView segmentDestinationRealtime;

    @NonNull
    public final ImageView segmentDestinationRealtimeIcon;

    @NonNull
    public final TextView segmentDestinationTime;

    @NonNull
    public final TextView segmentDestinationTimeDelay;

    @NonNull
    public final TrackView segmentDestinationTrack;

    @NonNull
    public final TextView segmentDirectionText;

    @NonNull
    public final TextView segmentMarketingNameText;

    @NonNull
    public final CornerTagLayout segmentMyRideCityLabel;

    @NonNull
    public final OccupancyView segmentOccupancy;

    @NonNull
    public final Flow segmentRealtimeIconFlow;

    @NonNull
    public final ServiceAttributeView segmentServiceAttributeContainer;

    @NonNull
    public final TransportIdentifierView segmentTransportIdentifier;

    @NonNull
    public final PearlView topPearl;

    public SectionContentBinding(@NonNull RoundConstraintLayout root,
            @NonNull PearlView bottomPearl,
            @NonNull View centerOfSegmentDepartureTime,
            @NonNull View centerOfSegmentDestinationTime,
            @NonNull CordView connectingCord,
            @NonNull View departureCenterAnchor,
            @NonNull TextView segmentDeparture,
            @NonNull ImageView segmentDepartureAccessibilityIcon,
            @NonNull TextView segmentDepartureAccessibilityInfo,
            @NonNull TextView segmentDepartureRealtime,
            @NonNull ImageView segmentDepartureRealtimeIcon,
            @NonNull TextView segmentDepartureTime,
            @NonNull TextView segmentDepartureTimeDelay,
            @NonNull TrackView segmentDepartureTrack,
            @NonNull TextView segmentDestination,
            @NonNull ImageView segmentDestinationAccessibilityIcon,
            @NonNull TextView segmentDestinationAccessibilityInfo,
            @NonNull TextView segmentDestinationRealtime,
            @NonNull ImageView segmentDestinationRealtimeIcon,
            @NonNull TextView segmentDestinationTime,
            @NonNull TextView segmentDestinationTimeDelay,
            @NonNull TrackView segmentDestinationTrack,
            @NonNull TextView segmentDirectionText,
            @NonNull TextView segmentMarketingNameText,
            @NonNull CornerTagLayout segmentMyRideCityLabel,
            @NonNull OccupancyView segmentOccupancy,
            @NonNull Flow segmentRealtimeIconFlow,
            @NonNull ServiceAttributeView segmentServiceAttributeContainer,
            @NonNull TransportIdentifierView segmentTransportIdentifier,
            @NonNull PearlView topPearl) {
        this.root = root;
        this.bottomPearl = bottomPearl;
        this.centerOfSegmentDepartureTime = centerOfSegmentDepartureTime;
        this.centerOfSegmentDestinationTime = centerOfSegmentDestinationTime;
        this.connectingCord = connectingCord;
        this.departureCenterAnchor = departureCenterAnchor;
        this.segmentDeparture = segmentDeparture;
        this.segmentDepartureAccessibilityIcon = segmentDepartureAccessibilityIcon;
        this.segmentDepartureAccessibilityInfo = segmentDepartureAccessibilityInfo;
        this.segmentDepartureRealtime = segmentDepartureRealtime;
        this.segmentDepartureRealtimeIcon = segmentDepartureRealtimeIcon;
        this.segmentDepartureTime = segmentDepartureTime;
        this.segmentDepartureTimeDelay = segmentDepartureTimeDelay;
        this.segmentDepartureTrack = segmentDepartureTrack;
        this.segmentDestination = segmentDestination;
        this.segmentDestinationAccessibilityIcon = segmentDestinationAccessibilityIcon;
        this.segmentDestinationAccessibilityInfo = segmentDestinationAccessibilityInfo;
        this.segmentDestinationRealtime = segmentDestinationRealtime;
        this.segmentDestinationRealtimeIcon = segmentDestinationRealtimeIcon;
        this.segmentDestinationTime = segmentDestinationTime;
        this.segmentDestinationTimeDelay = segmentDestinationTimeDelay;
        this.segmentDestinationTrack = segmentDestinationTrack;
        this.segmentDirectionText = segmentDirectionText;
        this.segmentMarketingNameText = segmentMarketingNameText;
        this.segmentMyRideCityLabel = segmentMyRideCityLabel;
        this.segmentOccupancy = segmentOccupancy;
        this.segmentRealtimeIconFlow = segmentRealtimeIconFlow;
        this.segmentServiceAttributeContainer = segmentServiceAttributeContainer;
        this.segmentTransportIdentifier = segmentTransportIdentifier;
        this.topPearl = topPearl;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }
}
