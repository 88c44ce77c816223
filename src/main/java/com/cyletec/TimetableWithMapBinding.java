package com.cyletec;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import org.maplibre.android.maps.MapView;

/**
 * View binding of the timetable-with-map layout (fragment_timetable_with_map).
 */
public final class TimetableWithMapBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton addDynamicModulesButton;
    public final SbbAdsView adsView;
    public final ComposeView bottomSheet;
    public final RoundImageView compassButton;
    public final RoundImageView copyright;
    public final ViewPager2 dynamicModules;
    public final View dynamicModulesBottomDividerHider;
    public final RoundConstraintLayout dynamicModulesContainer;
    public final TabLayout dynamicModulesPageIndicator;
    public final GradientProgressBar dynamicModulesSilentLoadingView;
    public final ImageButton editDynamicModulesButton;
    public final RoundImageView expandFilterButton;
    public final LinearLayout filterButtonsContainer;
    public final RoundFrameLayout filterCheckContainer;
    public final ConstraintLayout filterContainer;
    public final HorizontalScrollView filterScrollView;
    public final MapView map;
    public final Group mapComponents;
    public final RoundImageView moveToLocation;
    public final NestedScrollView scrollableContent;
    public final SbbTextInputLayout searchInputLayout;
    public final MaterialButton showMapButton;
    public final DepDestView timetableDepDestView;
    public final SbbSwipeRefreshLayout timetableSwipeRefreshLayout;
    public final RoundImageView toggleMapLayer;
    public final View toolbarExtension;

    public TimetableWithMapBinding(ConstraintLayout root, ImageButton addDynamicModulesButton, SbbAdsView adsView, ComposeView bottomSheet, RoundImageView compassButton, RoundImageView copyright, ViewPager2 dynamicModules, View dynamicModulesBottomDividerHider, RoundConstraintLayout dynamicModulesContainer, TabLayout dynamicModulesPageIndicator, GradientProgressBar dynamicModulesSilentLoadingView, ImageButton editDynamicModulesButton, RoundImageView expandFilterButton, LinearLayout filterButtonsContainer, RoundFrameLayout filterCheckContainer, ConstraintLayout filterContainer, HorizontalScrollView filterScrollView, MapView map, Group mapComponents, RoundImageView moveToLocation, NestedScrollView scrollableContent, SbbTextInputLayout searchInputLayout, MaterialButton showMapButton, DepDestView timetableDepDestView, SbbSwipeRefreshLayout timetableSwipeRefreshLayout, RoundImageView toggleMapLayer, View toolbarExtension) {
        this.root = root;
        this.addDynamicModulesButton = addDynamicModulesButton;
        this.adsView = adsView;
        this.bottomSheet = bottomSheet;
        this.compassButton = compassButton;
        this.copyright = copyright;
        this.dynamicModules = dynamicModules;
        this.dynamicModulesBottomDividerHider = dynamicModulesBottomDividerHider;
        this.dynamicModulesContainer = dynamicModulesContainer;
        this.dynamicModulesPageIndicator = dynamicModulesPageIndicator;
        this.dynamicModulesSilentLoadingView = dynamicModulesSilentLoadingView;
        this.editDynamicModulesButton = editDynamicModulesButton;
        this.expandFilterButton = expandFilterButton;
        this.filterButtonsContainer = filterButtonsContainer;
        this.filterCheckContainer = filterCheckContainer;
        this.filterContainer = filterContainer;
        this.filterScrollView = filterScrollView;
        this.map = map;
        this.mapComponents = mapComponents;
        this.moveToLocation = moveToLocation;
        this.scrollableContent = scrollableContent;
        this.searchInputLayout = searchInputLayout;
        this.showMapButton = showMapButton;
        this.timetableDepDestView = timetableDepDestView;
        this.timetableSwipeRefreshLayout = timetableSwipeRefreshLayout;
        this.toggleMapLayer = toggleMapLayer;
        this.toolbarExtension = toolbarExtension;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
