package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the journey information info row over its binding.
 */
public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextBinding binding;

    public InfoViewHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
