/*
 * List header item for a date under a title resource, with value equality on titleRes and date
 * only.
 */
package com.cyletec;

import java.time.LocalDate;

public final class TicketDateHeaderItem implements ItemIdentified {
    public final LocalDate date;
    public final long itemId;
    public final ListItemType type = ListItemType.DATE_HEADER;
    public final int titleRes;

    public TicketDateHeaderItem(int i, LocalDate date) {
        this.titleRes = i;
        this.date = date;
        // Dereferences date, so a null date throws NullPointerException here; itemId sums the date
        // hash, the type bits and titleRes and is not part of equals or hashCode.
        this.itemId = date.hashCode() + getTypeBits() + i;
    }

    @Override
    public final ListItemType getKind() {
        return this.type;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Example: titleRes 2 gives 62 plus the date's hash, matching equals, which compares the
        // same two fields.
        int i = Integer.hashCode(this.titleRes) * 31;
        return this.date.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "TicketDateHeaderItem(titleRes=" + this.titleRes + ", date=" + this.date + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TicketDateHeaderItem) && this.titleRes == ((TicketDateHeaderItem) obj).titleRes && this.date.equals(((TicketDateHeaderItem) obj).date);
        }
        return true;
    }
}
