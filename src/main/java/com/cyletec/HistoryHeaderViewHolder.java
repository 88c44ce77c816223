package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class HistoryHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextRowBinding binding;

    public HistoryHeaderViewHolder(TextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
