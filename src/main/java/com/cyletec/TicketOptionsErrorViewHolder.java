package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class TicketOptionsErrorViewHolder extends RecyclerView.ViewHolder {
    public final TravelerBindingAccessor binding;
    public final TicketOffersCallbacks listener;

    public TicketOptionsErrorViewHolder(TravelerBindingAccessor binding, TicketOffersCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
