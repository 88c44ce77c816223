package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the commute route row over its binding.
 */
public final class CommuteRouteViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public CommuteRouteViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
