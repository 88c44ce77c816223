package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the widget layout, written from its constructor call in EmergencyNumbersFragment.
 */
public final class EmergencyNumbersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView emergencyNumbersContent;

    public EmergencyNumbersBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView emergencyNumbersContent) {
        this.rootView = rootView;
        this.emergencyNumbersContent = emergencyNumbersContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
