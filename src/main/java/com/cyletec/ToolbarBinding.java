package com.cyletec;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holding a root ConstraintLayout and its toolbar; getRoot returns the root that was
 * passed in.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SbbToolbar toolbar;

    public ToolbarBinding(ConstraintLayout rootView, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
