package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView;

/**
 * Written from its caller (TicketSelectionDialogFragment.createBinding): the ticket sheet's pager,
 * its page indicator and the scroll container.
 */
public final class DialogTicketBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatingPageIndicatorView pageIndicator;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ViewPager2 viewPager;

    public DialogTicketBinding(
            @NonNull ConstraintLayout root,
            @NonNull FloatingPageIndicatorView pageIndicator,
            @NonNull NestedScrollView scrollView,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.pageIndicator = pageIndicator;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
