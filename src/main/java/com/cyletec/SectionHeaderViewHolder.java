package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TitleRowBinding binding;

    public SectionHeaderViewHolder(TitleRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
