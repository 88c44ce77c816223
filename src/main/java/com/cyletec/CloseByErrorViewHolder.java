package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the quick access close-by error row over its binding,
 * with the listener of the list.
 */
public final class CloseByErrorViewHolder extends RecyclerView.ViewHolder {
    public final QuadViewBinding binding;
    public final QuickAccessListener listener;

    public CloseByErrorViewHolder(QuadViewBinding binding, QuickAccessListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
