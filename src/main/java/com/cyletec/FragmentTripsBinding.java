package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout;

/**
 * Stand-in written from its caller (TripsRootFragment.createBinding): the views of fragment_trips
 * that the fragment keeps.
 */
public final class FragmentTripsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ViewPager2 content;
    public final SbbTabLayout tabsLayout;

    public FragmentTripsBinding(ConstraintLayout rootView, ViewPager2 content, SbbTabLayout tabsLayout) {
        this.rootView = rootView;
        this.content = content;
        this.tabsLayout = tabsLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
