package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class PlateViewHolder extends RecyclerView.ViewHolder {
    public final IconLabelsBinding binding;
    public final PlateSelectionDialog listener;
    public PlateItem item;

    public PlateViewHolder(IconLabelsBinding binding, PlateSelectionDialog listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        binding.firstView.setOnClickListener(view -> {
            if (this.item != null) {
                listener.selectPlate(this.item.plate);
            }
        });
    }
}
