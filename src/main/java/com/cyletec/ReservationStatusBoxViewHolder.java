package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter for the reservation list's status box rows; written from that
 * caller, which creates it in onCreateViewHolder and reads only the fields below when binding the
 * row.
 */
public final class ReservationStatusBoxViewHolder extends RecyclerView.ViewHolder {
    public final StatusBoxViewHolder binding;
    public final TicketingListAdapterCallbacks listener;

    public ReservationStatusBoxViewHolder(StatusBoxViewHolder binding, TicketingListAdapterCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
