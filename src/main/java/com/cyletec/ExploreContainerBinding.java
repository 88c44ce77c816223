package com.cyletec;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.ProcessFlowView;

/**
 * Binding of the widget layout, written from its constructor call in ExploreContainerFragment.
 */
public final class ExploreContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProcessFlowView processFlowView;

    @NonNull
    public final SbbToolbar toolbar;

    public ExploreContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ProcessFlowView processFlowView, @NonNull SbbToolbar toolbar) {
        this.rootView = rootView;
        this.processFlowView = processFlowView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
