package com.cyletec;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.CommuteHeaderView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the commute detail layout. The Java
 * callers name the list connectionList and the header moreOptions: those names hold the same views.
 */
public final class CommuteDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final InterlockableRecyclerView connectionRecyclerView;
    public final InterlockableRecyclerView connectionList;
    public final FrameLayout content;
    public final ErrorView errorView;
    public final CommuteHeaderView header;
    public final CommuteHeaderView moreOptions;
    public final SbbLoadingView screenLoadingView;
    public final MaterialButton showAllConnectionsButton;

    public CommuteDetailBinding(ConstraintLayout root, InterlockableRecyclerView connectionRecyclerView, FrameLayout content,
            ErrorView errorView, CommuteHeaderView header, SbbLoadingView screenLoadingView, MaterialButton showAllConnectionsButton) {
        this.root = root;
        this.connectionRecyclerView = connectionRecyclerView;
        this.connectionList = connectionRecyclerView;
        this.content = content;
        this.errorView = errorView;
        this.header = header;
        this.moreOptions = header;
        this.screenLoadingView = screenLoadingView;
        this.showAllConnectionsButton = showAllConnectionsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
