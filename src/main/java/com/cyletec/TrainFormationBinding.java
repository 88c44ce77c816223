package com.cyletec;

import android.widget.LinearLayout;
import android.widget.Space;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.LegendView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.main.plan.connectionadditionaldetails.ConnectionAdditionalDetailsHeaderView;
import ch.sbb.mobile.android.vnext.uicomponents.views.TrainFormationView;

/**
 * View binding of the train formation screen.
 */
public final class TrainFormationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ErrorView connectionErrorView;
    public final LegendView connectionLegend;
    public final LinearLayout formationContainer;
    public final ConnectionAdditionalDetailsHeaderView header;
    public final SbbLoadingView screenLoadingView;
    public final Space space;
    public final SbbSwipeRefreshLayout swipeRefreshLayout;
    public final TrainFormationView trainFormationView;

    public TrainFormationBinding(ConstraintLayout root,
            ErrorView connectionErrorView,
            LegendView connectionLegend,
            LinearLayout formationContainer,
            ConnectionAdditionalDetailsHeaderView header,
            SbbLoadingView screenLoadingView,
            Space space,
            SbbSwipeRefreshLayout swipeRefreshLayout,
            TrainFormationView trainFormationView) {
        this.root = root;
        this.connectionErrorView = connectionErrorView;
        this.connectionLegend = connectionLegend;
        this.formationContainer = formationContainer;
        this.header = header;
        this.screenLoadingView = screenLoadingView;
        this.space = space;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.trainFormationView = trainFormationView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

