package com.cyletec;

/**
 * Stand-in for the commute list row interface, written from its implementer and callers: the row
 * type (its ordinal is the adapter's view type) and the item id; type() is the adapter's name for
 * the row type.
 */
public interface ListItem3 {
    CommuteListItemType getType();

    String getItemId();

    default CommuteListItemType type() {
        return getType();
    }
}
