/*
 * RecyclerView row holder that exposes a foreground view and a background view for swiping. It
 * reports the row as swipeable but neither draggable nor dismissible.
 */
package com.cyletec;

import android.view.View;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements ExpandableRow {

    public final ItemViewBinding binding;

    public final RoundConstraintLayout foregroundView;

    public final TextView backgroundView;

    public final boolean swipeEnabled;

    public ItemViewHolder(ItemViewBinding itemViewBinding) {
        // The binding's root must be a RoundFrameLayout, extraView an OnboardingBinding with a
        // RoundConstraintLayout root, and secondaryView a TextItemHolder; otherwise these casts
        // throw ClassCastException.
        super((RoundFrameLayout) itemViewBinding.rootView);
        this.binding = itemViewBinding;
        this.foregroundView = (RoundConstraintLayout) ((OnboardingBinding) itemViewBinding.extraView).root;
        this.backgroundView = ((TextItemHolder) itemViewBinding.secondaryView).textView;
        // The field is final and set only here, so swiping stays enabled for the holder's whole
        // life.
        this.swipeEnabled = true;
    }

    @Override
    public final boolean isDraggable() {
        return false;
    }

    @Override
    public final View getBackgroundView() {
        return this.backgroundView;
    }

    @Override
    public final View getForegroundView() {
        return this.foregroundView;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }
}
