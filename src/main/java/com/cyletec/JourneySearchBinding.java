package com.cyletec;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.FloatingPageIndicatorView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

/**
 * View binding of the timetable layout (fragment_timetable). The fragment also reads the views under
 * shorter names (depDestView, swipeRefreshLayout, bar, pageIndicator, pageIndicatorPlaceholder,
 * pager): those names hold the same views.
 */
public final class JourneySearchBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton addDynamicModulesButton;
    public final SbbAdsView adsView;
    public final ViewPager2 dynamicModules;
    public final View dynamicModulesBottomDividerHider;
    public final RoundConstraintLayout dynamicModulesContainer;
    public final FloatingPageIndicatorView dynamicModulesPageIndicator;
    public final Space dynamicModulesPageIndicatorPlaceholder;
    public final GradientProgressBar dynamicModulesSilentLoadingView;
    public final ImageButton editDynamicModulesButton;
    public final NestedScrollView scrollableContent;
    public final DepDestView timetableDepDestView;
    public final SbbSwipeRefreshLayout timetableSwipeRefreshLayout;

    public final DepDestView depDestView;
    public final SbbSwipeRefreshLayout swipeRefreshLayout;
    public final GradientProgressBar bar;
    public final FloatingPageIndicatorView pageIndicator;
    public final Space pageIndicatorPlaceholder;
    public final ViewPager2 pager;
    public JourneySearchBinding(ConstraintLayout root,
            ImageButton addDynamicModulesButton,
            SbbAdsView adsView,
            ViewPager2 dynamicModules,
            View dynamicModulesBottomDividerHider,
            RoundConstraintLayout dynamicModulesContainer,
            FloatingPageIndicatorView dynamicModulesPageIndicator,
            Space dynamicModulesPageIndicatorPlaceholder,
            GradientProgressBar dynamicModulesSilentLoadingView,
            ImageButton editDynamicModulesButton,
            NestedScrollView scrollableContent,
            DepDestView timetableDepDestView,
            SbbSwipeRefreshLayout timetableSwipeRefreshLayout) {
        this.root = root;
        this.addDynamicModulesButton = addDynamicModulesButton;
        this.adsView = adsView;
        this.dynamicModules = dynamicModules;
        this.dynamicModulesBottomDividerHider = dynamicModulesBottomDividerHider;
        this.dynamicModulesContainer = dynamicModulesContainer;
        this.dynamicModulesPageIndicator = dynamicModulesPageIndicator;
        this.dynamicModulesPageIndicatorPlaceholder = dynamicModulesPageIndicatorPlaceholder;
        this.dynamicModulesSilentLoadingView = dynamicModulesSilentLoadingView;
        this.editDynamicModulesButton = editDynamicModulesButton;
        this.scrollableContent = scrollableContent;
        this.timetableDepDestView = timetableDepDestView;
        this.timetableSwipeRefreshLayout = timetableSwipeRefreshLayout;
        this.depDestView = timetableDepDestView;
        this.swipeRefreshLayout = timetableSwipeRefreshLayout;
        this.bar = dynamicModulesSilentLoadingView;
        this.pageIndicator = dynamicModulesPageIndicator;
        this.pageIndicatorPlaceholder = dynamicModulesPageIndicatorPlaceholder;
        this.pager = dynamicModules;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

