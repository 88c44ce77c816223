package com.cyletec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the image-region row of the place lists: a horizontal row of RegionChips, one per
 * place; a chip click reports its place to the list's listener.
 */
public final class ImageRegionViewHolder extends RecyclerView.ViewHolder {
    public final SimpleBinding binding;
    public final PlaceEventListener listener;

    public ImageRegionViewHolder(SimpleBinding binding, PlaceEventListener listener) {
        super((View) binding.root);
        this.binding = binding;
        this.listener = listener;
    }
}
