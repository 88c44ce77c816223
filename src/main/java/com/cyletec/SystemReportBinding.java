package com.cyletec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the dialog_system_report layout, written from its caller (SystemReportFragment, which
 * looks the views up itself).
 */
public final class SystemReportBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView cockpitLogButton;
    public final RoundLinearLayout customerContainer;
    public final RoundLinearLayout devButtons;
    public final RoundLinearLayout devContainer;
    public final TextView easyRideLogButton;
    public final TextView errorLogButton;
    public final NestedScrollView scrollview;
    public final MaterialButton shareSystemReportButton;

    public SystemReportBinding(FrameLayout rootView, TextView cockpitLogButton, RoundLinearLayout customerContainer,
                               RoundLinearLayout devButtons, RoundLinearLayout devContainer, TextView easyRideLogButton,
                               TextView errorLogButton, NestedScrollView scrollview, MaterialButton shareSystemReportButton) {
        this.rootView = rootView;
        this.cockpitLogButton = cockpitLogButton;
        this.customerContainer = customerContainer;
        this.devButtons = devButtons;
        this.devContainer = devContainer;
        this.easyRideLogButton = easyRideLogButton;
        this.errorLogButton = errorLogButton;
        this.scrollview = scrollview;
        this.shareSystemReportButton = shareSystemReportButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
