package com.cyletec;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.explore.ExploreTransportSummationView;
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlCordView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of an explore connection row with its route-offer prices, written from its callers
 * (ConnectionOverviewAdapter builds it from the row's child views and binds it; ShimmerRowViewHolder
 * outlines its ticket parts and shows the class prices or their loading shimmers).
 */
public final class BannerViews implements ViewBinding {
    public final RoundConstraintLayout root;
    public final ImageView arrivalDateNotToday;
    public final TextView arrivalStation;
    public final TextView arrivalTime;
    public final TextView departureStation;
    public final TextView departureTime;
    public final TextView duration;
    public final TextView firstClassLabel;
    public final ShimmerFrameLayout firstClassLabelShimmer;
    public final TextView firstClassPrice;
    public final ShimmerFrameLayout firstClassPriceGroupShimmer;
    public final TextView firstClassPriceLabel;
    public final PearlCordView pearlCord;
    public final TextView secondClassLabel;
    public final ShimmerFrameLayout secondClassLabelShimmer;
    public final TextView secondClassPrice;
    public final ShimmerFrameLayout secondClassPriceGroupShimmer;
    public final TextView secondClassPriceLabel;
    public final RoundConstraintLayout ticketLeft;
    public final RoundConstraintLayout ticketRight;
    public final RoundConstraintLayout ticketTop;
    public final ExploreTransportSummationView transportSummation;
    public final ConstraintLayout tagsContainer;
    public final Flow tagsFlow;

    public BannerViews(RoundConstraintLayout root, ImageView arrivalDateNotToday, TextView arrivalStation,
            TextView arrivalTime, TextView departureStation, TextView departureTime, TextView duration,
            TextView firstClassLabel, ShimmerFrameLayout firstClassLabelShimmer, TextView firstClassPrice,
            ShimmerFrameLayout firstClassPriceGroupShimmer, TextView firstClassPriceLabel, PearlCordView pearlCord,
            TextView secondClassLabel, ShimmerFrameLayout secondClassLabelShimmer, TextView secondClassPrice,
            ShimmerFrameLayout secondClassPriceGroupShimmer, TextView secondClassPriceLabel,
            RoundConstraintLayout ticketLeft, RoundConstraintLayout ticketRight, RoundConstraintLayout ticketTop,
            ExploreTransportSummationView transportSummation, ConstraintLayout tagsContainer, Flow tagsFlow) {
        this.root = root;
        this.arrivalDateNotToday = arrivalDateNotToday;
        this.arrivalStation = arrivalStation;
        this.arrivalTime = arrivalTime;
        this.departureStation = departureStation;
        this.departureTime = departureTime;
        this.duration = duration;
        this.firstClassLabel = firstClassLabel;
        this.firstClassLabelShimmer = firstClassLabelShimmer;
        this.firstClassPrice = firstClassPrice;
        this.firstClassPriceGroupShimmer = firstClassPriceGroupShimmer;
        this.firstClassPriceLabel = firstClassPriceLabel;
        this.pearlCord = pearlCord;
        this.secondClassLabel = secondClassLabel;
        this.secondClassLabelShimmer = secondClassLabelShimmer;
        this.secondClassPrice = secondClassPrice;
        this.secondClassPriceGroupShimmer = secondClassPriceGroupShimmer;
        this.secondClassPriceLabel = secondClassPriceLabel;
        this.ticketLeft = ticketLeft;
        this.ticketRight = ticketRight;
        this.ticketTop = ticketTop;
        this.transportSummation = transportSummation;
        this.tagsContainer = tagsContainer;
        this.tagsFlow = tagsFlow;
    }

    @Override
    public RoundConstraintLayout getRoot() {
        return root;
    }

    /** The row's root view. */
    public RoundConstraintLayout getContainerView() {
        return root;
    }

    /** The ticket's top part, outlined above the class cells. */
    public RoundConstraintLayout getHeaderOutline() {
        return ticketTop;
    }

    /** The ticket's start cell. */
    public RoundConstraintLayout getStartCellOutline() {
        return ticketLeft;
    }

    /** The ticket's end cell. */
    public RoundConstraintLayout getEndCellOutline() {
        return ticketRight;
    }

    public TextView getFirstClassTitle() {
        return firstClassPriceLabel;
    }

    public TextView getSecondClassTitle() {
        return secondClassPriceLabel;
    }

    public ShimmerFrameLayout getFirstClassPriceShimmer() {
        return firstClassPriceGroupShimmer;
    }

    public ShimmerFrameLayout getSecondClassPriceShimmer() {
        return secondClassPriceGroupShimmer;
    }
}
