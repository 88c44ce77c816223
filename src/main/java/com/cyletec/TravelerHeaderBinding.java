/*
 * View binding pairing a ConstraintLayout root with the TravelerHeaderView inside it. The
 * constructor only stores the two views, and getRoot returns the layout.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.profile.TravelerHeaderView;

public final class TravelerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TravelerHeaderView header;

    public TravelerHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull TravelerHeaderView header) {
        this.root = root;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
