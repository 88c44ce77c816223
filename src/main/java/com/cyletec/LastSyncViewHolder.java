package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the saved trips last sync row over its status
 * box binding.
 */
public final class LastSyncViewHolder extends RecyclerView.ViewHolder {
    public final StatusBoxViewHolder binding;

    public LastSyncViewHolder(StatusBoxViewHolder binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
