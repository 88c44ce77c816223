/*
 * A view binding that holds one of two layouts. The ConstraintLayout constructor sets rootView and
 * toolbar. The Toolbar constructor sets the toolbar root with its back, icon and title views and
 * leaves the first pair null. getRoot returns rootView when set, otherwise the Toolbar root.
 */
package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.Toolbar;

import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SbbToolbar toolbar;

    /**
     * Set only by the second constructor. Null when the ConstraintLayout constructor was used.
     */
    public Toolbar toolbarRoot;
    public ImageView back;
    public ImageView icon;
    public TextView title;

    public ToolbarBinding(ConstraintLayout rootView, SbbToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /** view_sbb_toolbar, bound by SbbToolbar itself. */
    public ToolbarBinding(Toolbar toolbarRoot, ImageView back, ImageView icon, TextView title) {
        this.rootView = null;
        this.toolbar = null;
        this.toolbarRoot = toolbarRoot;
        this.back = back;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView != null ? rootView : toolbarRoot;
    }
}
