/*
 * Header row of a ticket selection list, identified only by its title string resource; its type is
 * always TICKET_TYPE_HEADER.
 */
package com.cyletec;

public final class HeaderItem3 implements TicketSelectionItem {
    public final int titleResId;

    public final TicketEntryType itemType;

    public HeaderItem3(int titleResId) {
        this.titleResId = titleResId;

        this.itemType = TicketEntryType.TICKET_TYPE_HEADER;
    }

    @Override
    public final TicketEntryType getType() {
        return this.itemType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof HeaderItem3)) {
            return false;
        }

        HeaderItem3 that = (HeaderItem3) other;

        // Two headers with the same resource id are equal even as different instances, because the
        // type cannot differ.
        return titleResId == that.titleResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(titleResId);
    }

    @Override
    public final String toString() {
        return TextUtils2.joinWithInt(titleResId, "HeaderItem(titleResId=", ")");
    }
}
