package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.Job;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class DestinationViewHolder extends RecyclerView.ViewHolder {
    public final QuintViewBinding binding;
    public final ScreenCallbacks host;
    public String imageKey;
    public Job imageJob;

    public DestinationViewHolder(QuintViewBinding binding, ScreenCallbacks host) {
        super(binding.getRoot());
        this.binding = binding;
        this.host = host;
    }
}
