package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.StepbystepHeaderView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the widget layout, written from its constructor call in InternationalConnectionDetailFragment.
 */
public final class InternationalConnectionDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton connectionBuyTicket;

    @NonNull
    public final InterlockableRecyclerView connectionRecyclerView;

    @NonNull
    public final StepbystepHeaderView header;

    public InternationalConnectionDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton connectionBuyTicket, @NonNull InterlockableRecyclerView connectionRecyclerView, @NonNull StepbystepHeaderView header) {
        this.rootView = rootView;
        this.connectionBuyTicket = connectionBuyTicket;
        this.connectionRecyclerView = connectionRecyclerView;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
