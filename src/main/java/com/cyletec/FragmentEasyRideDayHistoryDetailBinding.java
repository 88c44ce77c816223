package com.cyletec;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHistoryHeaderView;

/**
 * Binding of the day-history detail layout, written from its constructor call in
 * EasyRideDayHistoryDetailFragment.createBinding.
 */
public final class FragmentEasyRideDayHistoryDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final EasyRideHistoryHeaderView header;

    public FragmentEasyRideDayHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView, @NonNull EasyRideHistoryHeaderView header) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
