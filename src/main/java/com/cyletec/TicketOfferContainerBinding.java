package com.cyletec;

import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.StepbystepHeaderView;

/**
 * View binding of the ticket offer container: its header, tongue, offer fragment container, bottom sheet, loading and error views.
 */
public final class TicketOfferContainerBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TicketOfferBottomSheetBinding bottomSheet;
    public final ErrorView errorView;
    public final StepbystepHeaderView header;
    public final RoundConstraintLayout headerTongue;
    public final TextView headerTongueTitle;
    public final SbbIpvLoadingView loadingView;
    public final StatusBoxView searchAlternativesBox;
    public final FragmentContainerView ticketOfferFragmentContainer;

    public TicketOfferContainerBinding(CoordinatorLayout root,
            TicketOfferBottomSheetBinding bottomSheet,
            ErrorView errorView,
            StepbystepHeaderView header,
            RoundConstraintLayout headerTongue,
            TextView headerTongueTitle,
            SbbIpvLoadingView loadingView,
            StatusBoxView searchAlternativesBox,
            FragmentContainerView ticketOfferFragmentContainer) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.errorView = errorView;
        this.header = header;
        this.headerTongue = headerTongue;
        this.headerTongueTitle = headerTongueTitle;
        this.loadingView = loadingView;
        this.searchAlternativesBox = searchAlternativesBox;
        this.ticketOfferFragmentContainer = ticketOfferFragmentContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}

