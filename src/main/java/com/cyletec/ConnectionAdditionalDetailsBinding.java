package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.main.plan.connectionadditionaldetails.ConnectionAdditionalDetailsHeaderView;

/** View binding of the connection additional details layout. */
public final class ConnectionAdditionalDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConnectionAdditionalDetailsHeaderView header;
    public final SbbTabLayout tabsLayout;
    public final SbbToolbar toolbar;
    public final ViewPager2 viewPager;

    public ConnectionAdditionalDetailsBinding(ConstraintLayout rootView, ConnectionAdditionalDetailsHeaderView header, SbbTabLayout tabsLayout,
            SbbToolbar toolbar, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.header = header;
        this.tabsLayout = tabsLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
