package com.cyletec;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Item callback of the ticketing list rows, written from its caller (TicketingListAdapter.submitList):
 * rows that carry an id (ItemIdentified, the valid-ticket rows) are the same row when their ids
 * match; other rows when they are equal. A row is unchanged when the items are equal.
 */
public final class TicketItemMatcher extends DiffUtil.ItemCallback<Object> {
    public static final TicketItemMatcher INSTANCE = new TicketItemMatcher();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (oldItem instanceof ItemIdentified && newItem instanceof ItemIdentified) {
            return ((ItemIdentified) oldItem).getItemId() == ((ItemIdentified) newItem).getItemId();
        }
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
