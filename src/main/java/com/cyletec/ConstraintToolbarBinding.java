/*
 * Holds the root ConstraintLayout of one layout and the SbbToolbar inside it, both fixed at
 * construction. getRoot returns the stored root as the binding's view.
 */
package com.cyletec;

import android.view.View;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;

/** View binding for a {@link SbbToolbar} inside a {@link ConstraintLayout}. */
public final class ConstraintToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final SbbToolbar toolbar;

    public ConstraintToolbarBinding(ConstraintLayout root, SbbToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
