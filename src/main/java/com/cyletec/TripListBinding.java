package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.IllusConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the trip list layout.
 */
public final class TripListBinding implements ViewBinding {
    public final IllusConstraintLayout root;
    public final MaterialButton planTripButton;
    public final SbbSwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView tripListRecyclerView;

    public TripListBinding(IllusConstraintLayout root,
            MaterialButton planTripButton,
            SbbSwipeRefreshLayout swipeRefreshLayout,
            RecyclerView tripListRecyclerView) {
        this.root = root;
        this.planTripButton = planTripButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tripListRecyclerView = tripListRecyclerView;
    }

    @Override
    public IllusConstraintLayout getRoot() {
        return root;
    }
}

