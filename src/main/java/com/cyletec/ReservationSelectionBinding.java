package com.cyletec;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the dialog_reservation_selection layout, written from the fragment that builds it. */
public final class ReservationSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton applyButton;
    public final RecyclerView recyclerView;

    public ReservationSelectionBinding(ConstraintLayout rootView, MaterialButton applyButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
