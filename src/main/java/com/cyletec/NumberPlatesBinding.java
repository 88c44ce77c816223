package com.cyletec;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import com.google.android.material.button.MaterialButton;

/** View binding of the fragment_number_plates layout, written from the fragment that builds it. */
public final class NumberPlatesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton addNumberPlateButton;
    public final FrameLayout content;
    public final ErrorView emptyView;
    public final ErrorView errorView;
    public final ProfileHeaderView header;
    public final SbbLoadingView loadingView;
    public final RecyclerView numberPlatesList;

    public NumberPlatesBinding(ConstraintLayout rootView, MaterialButton addNumberPlateButton, FrameLayout content, ErrorView emptyView, ErrorView errorView, ProfileHeaderView header, SbbLoadingView loadingView, RecyclerView numberPlatesList) {
        this.rootView = rootView;
        this.addNumberPlateButton = addNumberPlateButton;
        this.content = content;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.header = header;
        this.loadingView = loadingView;
        this.numberPlatesList = numberPlatesList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
