package com.cyletec;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its caller (ConnectionDetailAdapter, which builds it from the swipe background
 * of a connection-detail section row): the train-formation layer behind the row, with its
 * available and not-available layouts; variant tells the layouts sharing it apart.
 */
public final class SectionTrainFormationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout availableLayout;

    @NonNull
    public final FrameLayout notAvailableLayout;

    @NonNull
    public final FrameLayout trainFormationContainer;

    public final int variant;

    public SectionTrainFormationBinding(@NonNull FrameLayout root, @NonNull FrameLayout availableLayout,
            @NonNull FrameLayout notAvailableLayout, @NonNull FrameLayout trainFormationContainer, int variant) {
        this.root = root;
        this.availableLayout = availableLayout;
        this.notAvailableLayout = notAvailableLayout;
        this.trainFormationContainer = trainFormationContainer;
        this.variant = variant;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
