package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of a fare network travel card row over its binding
 * (MultiTypeAdapter kind 6 creates and binds it); the listener is the list's owner.
 */
public final class FareNetworkTravelCardViewHolder extends RecyclerView.ViewHolder {
    public final TravelCardRowBinding binding;
    public final FareNetworkTravelCardListener listener;

    public FareNetworkTravelCardViewHolder(TravelCardRowBinding binding, FareNetworkTravelCardListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
