package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the swipeable number plate card over its binding.
 */
public final class NumberPlateViewHolder extends RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public NumberPlateViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
