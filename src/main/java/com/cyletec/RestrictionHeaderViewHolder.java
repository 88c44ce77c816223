package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the commute restriction list header over its binding.
 * PaymentMethodAdapter uses it for its section headers (item_header) too.
 */
public final class RestrictionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextItemHolder binding;

    public RestrictionHeaderViewHolder(TextItemHolder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
