package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView;

/**
 * Written from its caller (TicketSelectionFragment.bindView): the ticket list sheet with its error
 * and loading views.
 */
public final class DialogTicketSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final SbbLoadingView loadingView;

    @NonNull
    public final RecyclerView ticketRecyclerView;

    public DialogTicketSelectionBinding(
            @NonNull ConstraintLayout root,
            @NonNull ErrorView errorView,
            @NonNull SbbLoadingView loadingView,
            @NonNull RecyclerView ticketRecyclerView) {
        this.root = root;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.ticketRecyclerView = ticketRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
