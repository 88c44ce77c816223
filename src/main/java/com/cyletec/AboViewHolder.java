package com.cyletec;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class AboViewHolder extends RecyclerView.ViewHolder {
    public final AboItemBinding binding;
    public final TicketsListener listener;
    public final LayoutInflater inflater;

    public AboViewHolder(AboItemBinding binding, TicketsListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.inflater = LayoutInflater.from(itemView.getContext());
    }
}
