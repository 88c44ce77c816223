package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;

/**
 * Stand-in written from its caller (QuickAccessFragment.createBinding): the views of
 * fragment_quick_access that the fragment keeps.
 */
public final class FragmentQuickAccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SbbSwipeRefreshLayout content;
    public final ProfileHeaderView header;
    public final RecyclerView quickAccessList;

    public FragmentQuickAccessBinding(ConstraintLayout rootView, SbbSwipeRefreshLayout content, ProfileHeaderView header, RecyclerView quickAccessList) {
        this.rootView = rootView;
        this.content = content;
        this.header = header;
        this.quickAccessList = quickAccessList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

