package com.cyletec;

/**
 * Stand-in written from its caller (ConnectionDetailAdapter): the view holder of a connection-detail
 * station row; its binding's content is the station name.
 */
public final class StationViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SimpleBinding binding;

    public StationViewHolder(SimpleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
