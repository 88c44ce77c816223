package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its caller (ConnectionOverviewAdapter, which creates it for the ERROR row
 * and reads its binding when binding the row): the error row holder of the connection overview
 * over its binding, with the adapter's row listener.
 */
public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public final ErrorRowBinding binding;
    public final TravelerSelectionView listener;

    public ErrorViewHolder(ErrorRowBinding binding, TravelerSelectionView listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
