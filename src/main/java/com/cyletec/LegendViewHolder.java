package com.cyletec;

/**
 * Stand-in written from its callers (ConnectionDetailAdapter, MultiTypeAdapter): the view holder of a
 * legend row; its binding's content (child) is the LegendView.
 */
public final class LegendViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SimpleBinding binding;

    public LegendViewHolder(SimpleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
