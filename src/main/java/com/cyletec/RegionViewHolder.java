package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the region row of the place lists; a click reports the region's place to the list's
 * listener (RegionClickListener).
 */
public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public final RegionBinding binding;
    public final PlaceEventListener listener;

    public RegionViewHolder(RegionBinding binding, PlaceEventListener listener) {
        super(binding.root);
        this.binding = binding;
        this.listener = listener;
    }
}
