package com.cyletec;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import com.google.android.material.button.MaterialButton;

/**
 * Stand-in written from its caller (TravelerListFragment.createBinding): the views of
 * fragment_traveler_list that the fragment keeps.
 */
public final class FragmentTravelerListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton addTravelerButton;
    public final FrameLayout content;
    public final ErrorView emptyView;
    public final ErrorView errorView;
    public final ProfileHeaderView header;
    public final SbbLoadingView loadingView;
    public final RecyclerView travelersList;

    public FragmentTravelerListBinding(ConstraintLayout rootView, MaterialButton addTravelerButton,
            FrameLayout content, ErrorView emptyView, ErrorView errorView, ProfileHeaderView header,
            SbbLoadingView loadingView, RecyclerView travelersList) {
        this.rootView = rootView;
        this.addTravelerButton = addTravelerButton;
        this.content = content;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.header = header;
        this.loadingView = loadingView;
        this.travelersList = travelersList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
