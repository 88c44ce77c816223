package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the quick access title row over its binding.
 */
public final class QuickAccessTitleViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;

    public QuickAccessTitleViewHolder(TitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
