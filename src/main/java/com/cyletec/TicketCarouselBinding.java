package com.cyletec;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;

/**
 * View binding of the ticket carousel layout. The Java callers name the view pager pager: both
 * names hold the same view.
 */
public final class TicketCarouselBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RoundConstraintLayout header;
    public final TextView headerSubTitle;
    public final ConnectionTitleLineView headerTitle;
    public final ImageButton moreOptions;
    public final LinearLayout nativeTicketHeaderSubTitle;
    public final FloatingPageIndicatorView pageIndicator;
    public final TextView refundHeader;
    public final RoundFrameLayout refundHeaderWrapper;
    public final NestedScrollView scrollView;
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;

    public TicketCarouselBinding(ConstraintLayout root,
            RoundConstraintLayout header,
            TextView headerSubTitle,
            ConnectionTitleLineView headerTitle,
            ImageButton moreOptions,
            LinearLayout nativeTicketHeaderSubTitle,
            FloatingPageIndicatorView pageIndicator,
            TextView refundHeader,
            RoundFrameLayout refundHeaderWrapper,
            NestedScrollView scrollView,
            ViewPager2 viewPager) {
        this.root = root;
        this.header = header;
        this.headerSubTitle = headerSubTitle;
        this.headerTitle = headerTitle;
        this.moreOptions = moreOptions;
        this.nativeTicketHeaderSubTitle = nativeTicketHeaderSubTitle;
        this.pageIndicator = pageIndicator;
        this.refundHeader = refundHeader;
        this.refundHeaderWrapper = refundHeaderWrapper;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
        this.pager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

