package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class TicketGroupViewHolder extends RecyclerView.ViewHolder {
    public final TicketSelectionGroupItemBinding binding;
    public final TicketOffersCallbacks listener;

    public TicketGroupViewHolder(TicketSelectionGroupItemBinding binding, TicketOffersCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
