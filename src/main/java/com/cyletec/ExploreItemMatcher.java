package com.cyletec;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Row matcher of the explore list (TicketingListAdapter.submitList in its explore mode); written
 * from that caller: two rows are the same item when their type and key agree (the parts of the
 * row's stable id), and the same content when they are equal.
 */
public final class ExploreItemMatcher extends DiffUtil.ItemCallback<Object> {
    public static final ExploreItemMatcher INSTANCE = new ExploreItemMatcher();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        ExploreListItem oldRow = (ExploreListItem) oldItem;
        ExploreListItem newRow = (ExploreListItem) newItem;
        return oldRow.getType() == newRow.getType() && oldRow.getKey() == newRow.getKey();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
