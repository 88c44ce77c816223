package com.cyletec;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.TransportIconView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

/**
 * View binding of the journey companion's navigation item (view_journey_companion_navigation_item),
 * written from JourneyCompanionNavigationItem, which looks the views up itself and builds it: the
 * access mode icon, the two realtime icons (himIcon1/2), the inner and outer frames, the two dots
 * and the transport icon and type.
 */
public final class NavigationItemBinding implements ViewBinding {
    public final View root;
    public final ImageView accessModeIcon;
    public final RoundImageView firstRealtimeIcon;
    public final RoundImageView secondRealtimeIcon;
    public final RoundLinearLayout innerFrame;
    public final RoundFrameLayout outerFrame;
    public final ImageView firstDots;
    public final ImageView secondDots;
    public final TransportIconView transportIconView;
    public final ImageView transportTypeIcon;

    public NavigationItemBinding(View root, ImageView accessModeIcon, RoundImageView firstRealtimeIcon,
            RoundImageView secondRealtimeIcon, RoundLinearLayout innerFrame, RoundFrameLayout outerFrame,
            ImageView firstDots, ImageView secondDots, TransportIconView transportIconView,
            ImageView transportTypeIcon) {
        this.root = root;
        this.accessModeIcon = accessModeIcon;
        this.firstRealtimeIcon = firstRealtimeIcon;
        this.secondRealtimeIcon = secondRealtimeIcon;
        this.innerFrame = innerFrame;
        this.outerFrame = outerFrame;
        this.firstDots = firstDots;
        this.secondDots = secondDots;
        this.transportIconView = transportIconView;
        this.transportTypeIcon = transportTypeIcon;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
