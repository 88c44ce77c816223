package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHistoryHeaderView;

/**
 * Binding of the widget layout, written from its constructor call in EasyRideDailyHistoryFragment.
 */
public final class DailyHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final EasyRideHistoryHeaderView header;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final SbbSwipeRefreshLayout swipeRefreshLayout;

    public DailyHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView errorView, @NonNull EasyRideHistoryHeaderView header, @NonNull RecyclerView historyRecyclerView, @NonNull SbbLoadingView loadingView, @NonNull SbbSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.header = header;
        this.historyRecyclerView = historyRecyclerView;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
