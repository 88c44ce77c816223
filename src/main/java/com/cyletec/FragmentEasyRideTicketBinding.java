package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView;

/**
 * View binding of the fragment_easy_ride_ticket layout, written from its constructor call in
 * EasyRideTicketFragment2: the page indicator and the pager of the travel tickets.
 */
public final class FragmentEasyRideTicketBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FloatingPageIndicatorView pageIndicator;
    public final ViewPager2 viewPager;

    public FragmentEasyRideTicketBinding(ConstraintLayout rootView, FloatingPageIndicatorView pageIndicator,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
