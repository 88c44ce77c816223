package com.cyletec;

import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_oevg_activation layout, written from the fragment that builds it. */
public final class DialogOevgActivationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton activationButton;
    public final ErrorView errorView;
    public final MaterialButton gotoAccountButton;
    public final ErrorView initialHint;
    public final NestedScrollView scrollView;
    public final ErrorView successHint;

    public DialogOevgActivationBinding(LinearLayout rootView, MaterialButton activationButton, ErrorView errorView, MaterialButton gotoAccountButton, ErrorView initialHint, NestedScrollView scrollView, ErrorView successHint) {
        this.rootView = rootView;
        this.activationButton = activationButton;
        this.errorView = errorView;
        this.gotoAccountButton = gotoAccountButton;
        this.initialHint = initialHint;
        this.scrollView = scrollView;
        this.successHint = successHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
