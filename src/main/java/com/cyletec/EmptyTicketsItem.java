package com.cyletec;

/**
 * The tickets list's empty row; written from its caller (TicketingListAdapter), which shows the
 * loading view while loading is set and the empty view otherwise. There is one such row, so its id
 * is the row kind alone.
 */
public final class EmptyTicketsItem implements ItemIdentified {
    public final boolean loading;
    public final long itemId;

    public EmptyTicketsItem(boolean loading) {
        this.loading = loading;
        this.itemId = typeBits();
    }

    @Override
    public final ListItemType getKind() {
        return ListItemType.EMPTY;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof EmptyTicketsItem) && this.loading == ((EmptyTicketsItem) obj).loading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return "EmptyTicketsItem(loading=" + this.loading + ")";
    }
}
