package com.cyletec;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class ReservationLegViewHolder extends RecyclerView.ViewHolder {
    public final ReservationLegBinding binding;
    public final TicketingListAdapterCallbacks listener;
    public final Context context;
    public final LayoutInflater inflater;
    public final float cornerRadius;
    public final float bottomPadding;
    public int boundPosition;
    public TabItem item;

    public ReservationLegViewHolder(ReservationLegBinding binding, TicketingListAdapterCallbacks listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.context = itemView.getContext();
        this.inflater = LayoutInflater.from(this.context);
        float[] radii = binding.root.getRadii();
        // Radii run x/y per corner from the top left clockwise; index 4 is the bottom right x.
        this.cornerRadius = radii != null && radii.length > 4 ? radii[4] : 0.0F;
        this.bottomPadding = binding.root.getPaddingBottom();
        this.boundPosition = -1;
        binding.legContent.setOnClickListener(view -> {
            if (this.item != null) {
                listener.openSelectionDialog(this.boundPosition, this.item);
            }
        });
    }
}
