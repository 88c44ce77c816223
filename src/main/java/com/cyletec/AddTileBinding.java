package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

/**
 * View binding of the dialog_tf2_add_tile layout. The
 * Java focus handler names the input searchInput: it holds the same view as textInput.
 */
public final class AddTileBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PickPlaceLayout pickLocationLayout;
    public final SbbTextInputLayout textInput;
    public final SbbTextInputLayout searchInput;

    public AddTileBinding(ConstraintLayout rootView, PickPlaceLayout pickLocationLayout, SbbTextInputLayout textInput) {
        this.rootView = rootView;
        this.pickLocationLayout = pickLocationLayout;
        this.textInput = textInput;
        this.searchInput = textInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
