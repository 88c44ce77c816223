package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;

/**
 * Row holder of TicketingListAdapter for the explore list's location error box; written from that
 * caller, which wires the box's listeners itself and binds nothing afterwards.
 */
public final class LocationErrorViewHolder extends RecyclerView.ViewHolder {
    public final StatusBoxView statusBox;

    public LocationErrorViewHolder(StatusBoxView statusBox) {
        super(statusBox);
        this.statusBox = statusBox;
    }
}
