package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class HistoryErrorViewHolder extends RecyclerView.ViewHolder {
    public final ErrorRowBinding binding;
    public final ScreenCallbacks listener;

    public HistoryErrorViewHolder(ErrorRowBinding binding, ScreenCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
