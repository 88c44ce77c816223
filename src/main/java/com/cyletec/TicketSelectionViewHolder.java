package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class TicketSelectionViewHolder extends RecyclerView.ViewHolder {
    public final QuadViewBinding binding;
    public final TicketSelectionListener listener;

    public TicketSelectionViewHolder(QuadViewBinding binding, TicketSelectionListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
