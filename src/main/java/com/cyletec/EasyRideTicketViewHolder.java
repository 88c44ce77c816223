package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class EasyRideTicketViewHolder extends RecyclerView.ViewHolder {
    public final QuadViewBinding binding;
    public final TicketsListener listener;

    public EasyRideTicketViewHolder(QuadViewBinding binding, TicketsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
