package com.cyletec;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the Arrangement layout, written from its constructor call in GraphicalReservationInfoFragment.
 */
public final class DialogGraphicalReservationInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView details;

    public DialogGraphicalReservationInfoBinding(@NonNull FrameLayout rootView, @NonNull ComposeView details) {
        this.rootView = rootView;
        this.details = details;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
