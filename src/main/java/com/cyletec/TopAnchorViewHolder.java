package com.cyletec;

import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TicketingListAdapter; written from that caller, which creates it in
 * onCreateViewHolder and reads only the fields below when binding the row.
 */
public final class TopAnchorViewHolder extends RecyclerView.ViewHolder {
    public final Space space;

    public TopAnchorViewHolder(Space space) {
        super(space);
        this.space = space;
    }
}
