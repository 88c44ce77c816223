package com.cyletec;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the quick access close-by parking row over its binding, with the
 * listener of the list and an inflater of the row's context for the rows it adds.
 */
public final class ParkingCloseByViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewBinding binding;
    public final QuickAccessListener listener;
    public final LayoutInflater inflater;

    public ParkingCloseByViewHolder(MultiViewBinding binding, QuickAccessListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.inflater = LayoutInflater.from(binding.getRoot().getContext());
    }
}
