package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the saved trips cockpit row over its binding,
 * with the listener of the list.
 */
public final class CockpitViewHolder extends RecyclerView.ViewHolder {
    public final SimpleBinding binding;
    public final SavedTripsListener listener;

    public CockpitViewHolder(SimpleBinding binding, SavedTripsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
