package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;

/**
 * Written from its caller (TicketingSettingsFragment.createBinding): the ticketing settings screen
 * keeps its root and the two switches it binds.
 */
public final class FragmentTicketingSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SbbSwitch biometricAuthSwitch;

    @NonNull
    public final SbbSwitch quickbuySwitch;

    public FragmentTicketingSettingsBinding(
            @NonNull ConstraintLayout root,
            @NonNull SbbSwitch biometricAuthSwitch,
            @NonNull SbbSwitch quickbuySwitch) {
        this.root = root;
        this.biometricAuthSwitch = biometricAuthSwitch;
        this.quickbuySwitch = quickbuySwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
