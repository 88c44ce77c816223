/*
 * Recycler view holder for a row with a switch and an image. It wires the switch listener and the
 * image's touch listener to the item holder, and reports to ExpandableRow that it is expanded but
 * can neither expand nor collapse.
 */
package com.cyletec;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;

public final class SwitchViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder implements ExpandableRow {
    public final ItemViewBinding binding;
    public final boolean checked;
    public final ConstraintLayout root;

    public SwitchViewHolder(ItemViewBinding binding, ModuleListItemHolder itemHolder) {
        super((ConstraintLayout) binding.rootView);
        // A null item holder fails here with NullPointerException before any listener is attached.
        itemHolder.getClass();
        this.binding = binding;
        ((SbbSwitch) binding.extraView).listeners.add(new SwitchListener(itemHolder, 1));
        ((ImageView) binding.secondaryView).setOnTouchListener(new SwitchTouchListener(itemHolder, this, 0));
        // Fixed to true, so isExpanded always reports expanded.
        checked = true;
        root = (ConstraintLayout) binding.rootView;
    }

    @Override
    public final boolean canCollapse() {
        return false;
    }

    @Override
    public final boolean isExpanded() {
        return checked;
    }

    @Override
    public final boolean canExpand() {
        return false;
    }

    @Override
    public final View getView() {
        return root;
    }
}
