package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView;
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ExploreTimeChipHeaderView;

/**
 * Binding of the widget layout, written from its constructor call in ExploreConnectionOverviewFragment.
 */
public final class ExploreConnectionOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ErrorView connectionErrorView;

    @NonNull
    public final InterlockableRecyclerView connectionRecyclerView;

    @NonNull
    public final ExploreTimeChipHeaderView header;

    @NonNull
    public final SbbIpvLoadingView screenLoadingView;

    public ExploreConnectionOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView connectionErrorView, @NonNull InterlockableRecyclerView connectionRecyclerView, @NonNull ExploreTimeChipHeaderView header, @NonNull SbbIpvLoadingView screenLoadingView) {
        this.rootView = rootView;
        this.connectionErrorView = connectionErrorView;
        this.connectionRecyclerView = connectionRecyclerView;
        this.header = header;
        this.screenLoadingView = screenLoadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
