package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.NavigationBarPadding;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;
import org.maplibre.android.maps.MapView;

/** View binding of the dialog_map layout, written from the fragment that builds it. */
public final class DialogMapBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RoundImageView compassButton;
    public final RoundImageView copyright;
    public final ErrorView errorView;
    public final RoundLinearLayout floorLevelButtons;
    public final SbbLoadingView loadingView;
    public final MapView map;
    public final Group mapControls;
    public final RoundImageView moveToLocation;
    public final NavigationBarPadding navigationBarPadding;
    public final RoundImageView toggleMapLayer;

    public DialogMapBinding(ConstraintLayout rootView, RoundImageView compassButton, RoundImageView copyright, ErrorView errorView, RoundLinearLayout floorLevelButtons, SbbLoadingView loadingView, MapView map, Group mapControls, RoundImageView moveToLocation, NavigationBarPadding navigationBarPadding, RoundImageView toggleMapLayer) {
        this.rootView = rootView;
        this.compassButton = compassButton;
        this.copyright = copyright;
        this.errorView = errorView;
        this.floorLevelButtons = floorLevelButtons;
        this.loadingView = loadingView;
        this.map = map;
        this.mapControls = mapControls;
        this.moveToLocation = moveToLocation;
        this.navigationBarPadding = navigationBarPadding;
        this.toggleMapLayer = toggleMapLayer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
