package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Day history summary row holder, written from its callers (MultiTypeAdapter kind 3, ClickHandler3
 * kind 10): the row's views and the list's listener, the day history screen.
 */
public final class InvoiceViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewBinding binding;
    public final EasyRideHistoryListener listener;

    public InvoiceViewHolder(MultiViewBinding binding, EasyRideHistoryListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
