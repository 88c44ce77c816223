package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import ch.sbb.mobile.android.vnext.common.views.DividerView;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import com.google.android.material.slider.Slider;
import org.maplibre.android.maps.MapView;

/**
 * View binding of fragment_connection_detail_map.
 */
public final class ConnectionDetailMapBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RoundConstraintLayout bottomSheet;
    public final LinearLayout bottomSheetHeader;
    public final View bottomSheetHeaderDivider;
    public final NestedScrollView bottomSheetScrollView;
    public final RoundImageView compassButton;
    public final LinearLayout contentCardLayout;
    public final RoundImageView copyright;
    public final View darken;
    public final Slider debugTimeSlider;
    public final FrameLayout errorContainer;
    public final ErrorView errorView;
    public final StatusBoxView floatingStatusBox;
    public final RoundLinearLayout floorLevelButtons;
    public final Guideline guideline;
    public final Space headerSpace;
    public final ConstraintLayout loadingView;
    public final MapView map;
    public final Group mapControls;
    public final RoundImageView moveToLocation;
    public final TextView screenLoadingViewSubtitle;
    public final TextView screenLoadingViewTitle;
    public final DividerView selectorIndicator;
    public final RoundImageView toggleMapLayer;
    public final ViewPager2 topCardViewPager;
    public final ConstraintLayout transportChain;
    public final HorizontalScrollView transportChainScrollView;

    public ConnectionDetailMapBinding(ConstraintLayout root,
            RoundConstraintLayout bottomSheet,
            LinearLayout bottomSheetHeader,
            View bottomSheetHeaderDivider,
            NestedScrollView bottomSheetScrollView,
            RoundImageView compassButton,
            LinearLayout contentCardLayout,
            RoundImageView copyright,
            View darken,
            Slider debugTimeSlider,
            FrameLayout errorContainer,
            ErrorView errorView,
            StatusBoxView floatingStatusBox,
            RoundLinearLayout floorLevelButtons,
            Guideline guideline,
            Space headerSpace,
            ConstraintLayout loadingView,
            MapView map,
            Group mapControls,
            RoundImageView moveToLocation,
            TextView screenLoadingViewSubtitle,
            TextView screenLoadingViewTitle,
            DividerView selectorIndicator,
            RoundImageView toggleMapLayer,
            ViewPager2 topCardViewPager,
            ConstraintLayout transportChain,
            HorizontalScrollView transportChainScrollView) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetHeaderDivider = bottomSheetHeaderDivider;
        this.bottomSheetScrollView = bottomSheetScrollView;
        this.compassButton = compassButton;
        this.contentCardLayout = contentCardLayout;
        this.copyright = copyright;
        this.darken = darken;
        this.debugTimeSlider = debugTimeSlider;
        this.errorContainer = errorContainer;
        this.errorView = errorView;
        this.floatingStatusBox = floatingStatusBox;
        this.floorLevelButtons = floorLevelButtons;
        this.guideline = guideline;
        this.headerSpace = headerSpace;
        this.loadingView = loadingView;
        this.map = map;
        this.mapControls = mapControls;
        this.moveToLocation = moveToLocation;
        this.screenLoadingViewSubtitle = screenLoadingViewSubtitle;
        this.screenLoadingViewTitle = screenLoadingViewTitle;
        this.selectorIndicator = selectorIndicator;
        this.toggleMapLayer = toggleMapLayer;
        this.topCardViewPager = topCardViewPager;
        this.transportChain = transportChain;
        this.transportChainScrollView = transportChainScrollView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

