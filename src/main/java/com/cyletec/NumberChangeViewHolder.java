package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the journey information number change row over its binding.
 */
public final class NumberChangeViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextBinding binding;

    public NumberChangeViewHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
