package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: the holder of the saved trips info rows (unknown cockpit,
 * info label, status box, notification settings) over their binding, with the listener of the
 * list.
 */
public final class CockpitInfoViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final SavedTripsListener listener;

    public CockpitInfoViewHolder(ViewBinding binding, SavedTripsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
