package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the EasyRide history past trip row over its
 * binding.
 */
public final class PastTripViewHolder extends RecyclerView.ViewHolder {
    public final PastTripBinding binding;

    public PastTripViewHolder(PastTripBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
