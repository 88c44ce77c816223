package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class AddCouponViewHolder extends RecyclerView.ViewHolder {
    public final ButtonRowBinding binding;
    public final TicketOffersCallbacks listener;

    public AddCouponViewHolder(ButtonRowBinding binding, TicketOffersCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
