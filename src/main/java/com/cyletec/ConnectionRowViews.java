package com.cyletec;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.RealtimeMessageView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of view_commute_header, written from its caller (CommuteHeaderView, which merges the
 * layout into itself and is the root).
 */
public final class ConnectionRowViews implements ViewBinding {
    public final View rootView;
    public final ConnectionTitleLineView collapsedRouteSummary;
    public final ConstraintLayout collapsedContent;
    public final GradientProgressBar collapsedLoadingIndicator;
    public final StatusBoxView collapsedStatusMessage;
    public final TextView collapsedStickyHeader;
    public final RealtimeMessageView collapsedTimetableChange;
    public final TextView routeDays;
    public final ConnectionTitleLineView routeSummary;
    public final ShimmerFrameLayout routeSummaryShimmer;
    public final ConstraintLayout expandedContent;
    public final GradientProgressBar loadingIndicator;
    public final ImageButton moreOptionsButton;
    public final ImageView pausedIcon;
    public final ShimmerFrameLayout stickyHeaderShimmer;
    public final StatusBoxView statusMessage;
    public final TextView stickyHeader;
    public final LinearLayout subtitleContainer;
    public final ShimmerFrameLayout subtitleContainerShimmer;
    public final RealtimeMessageView timetableChange;

    public ConnectionRowViews(View rootView, ConnectionTitleLineView collapsedRouteSummary,
                              ConstraintLayout collapsedContent, GradientProgressBar collapsedLoadingIndicator,
                              StatusBoxView collapsedStatusMessage, TextView collapsedStickyHeader,
                              RealtimeMessageView collapsedTimetableChange, TextView routeDays,
                              ConnectionTitleLineView routeSummary, ShimmerFrameLayout routeSummaryShimmer,
                              ConstraintLayout expandedContent, GradientProgressBar loadingIndicator,
                              ImageButton moreOptionsButton, ImageView pausedIcon,
                              ShimmerFrameLayout stickyHeaderShimmer, StatusBoxView statusMessage,
                              TextView stickyHeader, LinearLayout subtitleContainer,
                              ShimmerFrameLayout subtitleContainerShimmer, RealtimeMessageView timetableChange) {
        this.rootView = rootView;
        this.collapsedRouteSummary = collapsedRouteSummary;
        this.collapsedContent = collapsedContent;
        this.collapsedLoadingIndicator = collapsedLoadingIndicator;
        this.collapsedStatusMessage = collapsedStatusMessage;
        this.collapsedStickyHeader = collapsedStickyHeader;
        this.collapsedTimetableChange = collapsedTimetableChange;
        this.routeDays = routeDays;
        this.routeSummary = routeSummary;
        this.routeSummaryShimmer = routeSummaryShimmer;
        this.expandedContent = expandedContent;
        this.loadingIndicator = loadingIndicator;
        this.moreOptionsButton = moreOptionsButton;
        this.pausedIcon = pausedIcon;
        this.stickyHeaderShimmer = stickyHeaderShimmer;
        this.statusMessage = statusMessage;
        this.stickyHeader = stickyHeader;
        this.subtitleContainer = subtitleContainer;
        this.subtitleContainerShimmer = subtitleContainerShimmer;
        this.timetableChange = timetableChange;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
