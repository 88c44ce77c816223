package com.cyletec;

/**
 * Stand-in written from its caller (ConnectionDetailAdapter): the view holder of a connection
 * real-time information row over its binding (event icon and description).
 */
public final class RealtimeInfoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemViewBinding binding;

    public RealtimeInfoViewHolder(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
