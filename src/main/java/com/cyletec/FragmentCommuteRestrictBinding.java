package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Stand-in written from its caller (CommuteRestrictFragment.createBinding): the views of
 * fragment_commute_restrict.
 */
public final class FragmentCommuteRestrictBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView commutingRouteDays;
    public final ConnectionTitleLineView commutingRouteSummary;
    public final TextView commutingRouteTimeWindow;
    public final RecyclerView connectionRecyclerView;
    public final RoundLinearLayout continueBottomSheet;
    public final MaterialButton continueButton;
    public final ErrorView errorView;
    public final RoundLinearLayout header;
    public final SbbLoadingView screenLoadingView;
    public final StatusBoxView statusBoxView;
    public final SbbToolbar toolbar;

    public FragmentCommuteRestrictBinding(ConstraintLayout rootView, TextView commutingRouteDays,
            ConnectionTitleLineView commutingRouteSummary, TextView commutingRouteTimeWindow,
            RecyclerView connectionRecyclerView, RoundLinearLayout continueBottomSheet,
            MaterialButton continueButton, ErrorView errorView, RoundLinearLayout header,
            SbbLoadingView screenLoadingView, StatusBoxView statusBoxView, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.commutingRouteDays = commutingRouteDays;
        this.commutingRouteSummary = commutingRouteSummary;
        this.commutingRouteTimeWindow = commutingRouteTimeWindow;
        this.connectionRecyclerView = connectionRecyclerView;
        this.continueBottomSheet = continueBottomSheet;
        this.continueButton = continueButton;
        this.errorView = errorView;
        this.header = header;
        this.screenLoadingView = screenLoadingView;
        this.statusBoxView = statusBoxView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
