package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView;

/**
 * View binding of the valid ticket list layout.
 */
public final class FragmentValidTicketListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SwissPassHeaderView header;
    public final SbbSwipeRefreshLayout swipeRefreshWidget;
    public final InterlockableRecyclerView recyclerView;

    public FragmentValidTicketListBinding(ConstraintLayout root,
            SwissPassHeaderView header,
            SbbSwipeRefreshLayout swipeRefreshWidget,
            InterlockableRecyclerView recyclerView) {
        this.root = root;
        this.header = header;
        this.swipeRefreshWidget = swipeRefreshWidget;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

