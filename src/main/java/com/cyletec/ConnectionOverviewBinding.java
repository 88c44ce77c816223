package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundTextView;

/** View binding of the fragment_connection_overview layout. */
public final class ConnectionOverviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ErrorView connectionErrorView;
    public final RecyclerView connectionRecyclerView;
    public final ConstraintLayout content;
    public final SbbLoadingView screenLoadingView;
    public final RoundTextView stickyHeader;
    public final DepDestView depDestView;

    public ConnectionOverviewBinding(ConstraintLayout rootView, ErrorView connectionErrorView, RecyclerView connectionRecyclerView,
            ConstraintLayout content, SbbLoadingView screenLoadingView, RoundTextView stickyHeader, DepDestView depDestView) {
        this.rootView = rootView;
        this.connectionErrorView = connectionErrorView;
        this.connectionRecyclerView = connectionRecyclerView;
        this.content = content;
        this.screenLoadingView = screenLoadingView;
        this.stickyHeader = stickyHeader;
        this.depDestView = depDestView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
