package com.cyletec;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;

/** View binding of the fragment_wallet layout, written from the fragment that builds it. */
public final class RefreshBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout content;
    public final ErrorView emptyView;
    public final ErrorView errorView;
    public final ProfileHeaderView header;
    public final SbbLoadingView loadingView;
    public final SbbSwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView walletSectionList;

    public RefreshBinding(ConstraintLayout rootView, FrameLayout content, ErrorView emptyView, ErrorView errorView, ProfileHeaderView header, SbbLoadingView loadingView, SbbSwipeRefreshLayout swipeRefreshLayout, RecyclerView walletSectionList) {
        this.rootView = rootView;
        this.content = content;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.header = header;
        this.loadingView = loadingView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.walletSectionList = walletSectionList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
