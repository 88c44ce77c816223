package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_permission_reason layout, written from the fragment that builds it. */
public final class PermissionReasonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ErrorView errorView;
    public final MaterialButton positive;

    public PermissionReasonBinding(ConstraintLayout rootView, ErrorView errorView, MaterialButton positive) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.positive = positive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
