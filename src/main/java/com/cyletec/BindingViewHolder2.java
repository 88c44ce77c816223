/*
 * Holds an ItemBinding for a RecyclerView row and passes the binding's root view to the base
 * holder.
 */
package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for binding layouts
 */
public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public BindingViewHolder2(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
