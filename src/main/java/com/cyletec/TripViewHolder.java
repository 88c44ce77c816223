package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of a saved trip card over its binding.
 */
public final class TripViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public TripViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
