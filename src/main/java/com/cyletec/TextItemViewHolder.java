/*
 * Binds a text-only list row and exposes its title and container views to the expandable-row
 * handling. The row is never sticky or draggable and is always enabled.
 */
package com.cyletec;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout;

/**
 * View holder for a text-only list item.
 */
public final class TextItemViewHolder
        extends RecyclerView.ViewHolder
        implements ExpandableRow {
    public final RoundConstraintLayout container;
    public final TextView label;
    public final boolean enabled;
    public final ItemViewBinding binding;

    public TextItemViewHolder(ItemViewBinding binding) {
        // The binding's root view must be a RoundFrameLayout, or the cast fails before any field
        // is set.
        super((RoundFrameLayout) binding.rootView);
        this.binding = binding;
        // enabled is fixed at true, so isEnabledAdapterItem always reports true.
        this.enabled = true;
        // The container and label come from the nested bindings, whose types must match these
        // casts.
        this.container = ((ContainerBinding) binding.containerBinding).container;
        this.label = ((LabelBinding) binding.labelBinding).label;
    }


    public View getTitleView() {
        return this.label;
    }

    public View getContainerView() {
        return this.container;
    }


    public boolean isStickyAdapterItem() {
        return false;
    }

    public boolean isDraggableAdapterItem() {
        return false;
    }

    public boolean isEnabledAdapterItem() {
        return this.enabled;
    }
}
