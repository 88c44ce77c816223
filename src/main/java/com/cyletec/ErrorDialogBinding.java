package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the widget layout, written from its constructor call in ErrorDialogFragment.
 */
public final class ErrorDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final MaterialButton link;

    @NonNull
    public final MaterialButton negative;

    @NonNull
    public final MaterialButton positive;

    @NonNull
    public final NestedScrollView scrollView;

    public ErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView errorView, @NonNull MaterialButton link, @NonNull MaterialButton negative, @NonNull MaterialButton positive, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.link = link;
        this.negative = negative;
        this.positive = positive;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
