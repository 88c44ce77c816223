package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the commute restrictable connection row over
 * its binding, with the callback the row reports its selection to.
 */
public final class RestrictableConnectionViewHolder extends RecyclerView.ViewHolder {
    public final RestrictableConnectionBinding binding;
    public final ItemSelectionCallback callback;

    public RestrictableConnectionViewHolder(RestrictableConnectionBinding binding, ItemSelectionCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
