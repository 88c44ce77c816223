package com.cyletec;

import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.main.plan.connectionadditionaldetails.ConnectionAdditionalDetailsHeaderView;

/**
 * Binding of the widget layout, written from its constructor call in JourneyInformationFragment.
 */
public final class JourneyInformationContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ErrorView connectionErrorView;

    @NonNull
    public final ConnectionAdditionalDetailsHeaderView header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SbbLoadingView screenLoadingView;

    @NonNull
    public final Space space;

    @NonNull
    public final SbbSwipeRefreshLayout swipeRefreshLayout;

    public JourneyInformationContentBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView connectionErrorView, @NonNull ConnectionAdditionalDetailsHeaderView header, @NonNull RecyclerView recyclerView, @NonNull SbbLoadingView screenLoadingView, @NonNull Space space, @NonNull SbbSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.connectionErrorView = connectionErrorView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.screenLoadingView = screenLoadingView;
        this.space = space;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
