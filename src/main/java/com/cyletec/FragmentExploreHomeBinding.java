package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.views.ExploreDepDestView;

/**
 * Binding of the widget layout, written from its constructor call in ExploreHomeFragment.
 */
public final class FragmentExploreHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExploreDepDestView depDesView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentExploreHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ExploreDepDestView depDesView, @NonNull ErrorView errorView, @NonNull SbbLoadingView loadingView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.depDesView = depDesView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
