package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class PaymentPendingViewHolder extends RecyclerView.ViewHolder {
    public final TripleViewBinding binding;
    public final ScreenCallbacks listener;

    public PaymentPendingViewHolder(TripleViewBinding binding, ScreenCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
