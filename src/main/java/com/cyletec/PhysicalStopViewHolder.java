package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the journey information stop row over its binding.
 */
public final class PhysicalStopViewHolder extends RecyclerView.ViewHolder {
    public final PhysicalStopBinding binding;

    public PhysicalStopViewHolder(PhysicalStopBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
