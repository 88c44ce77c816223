package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

/**
 * Binding of the fragment_search_map_place layout, written from its caller
 * (SearchMapPlaceFragment): the place picker and the search input.
 */
public final class FragmentSearchMapPlaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PickPlaceLayout pickLocationLayout;
    @NonNull
    public final SbbTextInputLayout textInput;

    public FragmentSearchMapPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull PickPlaceLayout pickLocationLayout,
                                         @NonNull SbbTextInputLayout textInput) {
        this.rootView = rootView;
        this.pickLocationLayout = pickLocationLayout;
        this.textInput = textInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
