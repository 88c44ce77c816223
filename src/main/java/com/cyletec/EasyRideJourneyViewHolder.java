package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of an EasyRide journey row over its binding, with
 * the listener of the list.
 */
public final class EasyRideJourneyViewHolder extends RecyclerView.ViewHolder {
    public final TwoTextBinding binding;
    public final EasyRideJourneyListener listener;

    public EasyRideJourneyViewHolder(TwoTextBinding binding, EasyRideJourneyListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
