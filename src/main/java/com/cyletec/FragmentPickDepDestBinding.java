package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout;

/**
 * Binding of the widget layout, written from its constructor call in LocationPickerFragment.
 */
public final class FragmentPickDepDestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DepDestView pickDepDestView;

    @NonNull
    public final PickPlaceLayout pickLocationLayout;

    public FragmentPickDepDestBinding(@NonNull ConstraintLayout rootView, @NonNull DepDestView pickDepDestView, @NonNull PickPlaceLayout pickLocationLayout) {
        this.rootView = rootView;
        this.pickDepDestView = pickDepDestView;
        this.pickLocationLayout = pickLocationLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
