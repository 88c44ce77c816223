package com.cyletec;

import android.widget.FrameLayout;
import android.widget.Space;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

/**
 * View binding of the tickets and travelcards layout.
 */
public final class TicketsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout contentContainer;
    public final Space statusBarSpace;
    public final SbbTabLayout tabsLayout;
    public final SbbToolbar toolbar;
    public final ViewPager2 viewPager;

    public TicketsBinding(ConstraintLayout root,
            FrameLayout contentContainer,
            Space statusBarSpace,
            SbbTabLayout tabsLayout,
            SbbToolbar toolbar,
            ViewPager2 viewPager) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.statusBarSpace = statusBarSpace;
        this.tabsLayout = tabsLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

