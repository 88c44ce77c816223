package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the commute list route card over its binding.
 */
public final class CommuteRouteCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public CommuteRouteCardViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
