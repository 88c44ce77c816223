package com.cyletec;

/**
 * Stand-in written from its caller (MultiTypeAdapter's departure table list): the current
 * location row, with its switch state, its place in the list and whether the list is being
 * reordered.
 */
public final class CurrentLocationItem implements ListItem2 {
    public final DepartureTableListItemType viewType = DepartureTableListItemType.DEPARTURE_TABLE_CURRENT_LOCATION;
    public final long itemId;
    public final boolean isChecked;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean isEditing;

    public CurrentLocationItem(long itemId, boolean isChecked, boolean isFirst, boolean isLast, boolean isEditing) {
        this.itemId = itemId;
        this.isChecked = isChecked;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isEditing = isEditing;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public DepartureTableListItemType getSpec() {
        return viewType;
    }
}
