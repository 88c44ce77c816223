package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public final TicketItemBinding binding;
    public final TicketsListener callbacks;

    public TicketViewHolder(TicketItemBinding binding, TicketsListener callbacks) {
        super(binding.getRoot());
        this.binding = binding;
        this.callbacks = callbacks;
    }
}
