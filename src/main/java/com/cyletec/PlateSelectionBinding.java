package com.cyletec;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;

/** View binding of the dialog_choose_plate_selection layout, written from the fragment that builds it. */
public final class PlateSelectionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ErrorView errorView;
    public final SbbLoadingView loadingView;
    public final RecyclerView platesRecyclerView;

    public PlateSelectionBinding(FrameLayout rootView, ErrorView errorView, SbbLoadingView loadingView, RecyclerView platesRecyclerView) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.platesRecyclerView = platesRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
