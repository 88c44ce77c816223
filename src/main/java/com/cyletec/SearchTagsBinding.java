package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

/**
 * Binding of the fragment_plan layout as SearchTags uses it, written from its caller: the pager,
 * its tabs and the toolbar.
 */
public final class SearchTagsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final SbbTabLayout tabsLayout;
    public final SbbToolbar toolbar;

    public SearchTagsBinding(ConstraintLayout rootView, ViewPager2 pager, SbbTabLayout tabsLayout, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabsLayout = tabsLayout;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
