package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class AddTravelerViewHolder extends RecyclerView.ViewHolder {
    public final AddButtonBinding binding;
    public final TravelerSelectionHost listener;

    public AddTravelerViewHolder(AddButtonBinding binding, TravelerSelectionHost listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
