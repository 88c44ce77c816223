/*
 * List header item with a fixed HEADER kind, whose id and identity come from a string resource id.
 */
package com.cyletec;

public final class TicketHeaderItem implements ItemIdentified {
    public final ListItemType type;
    public final int titleRes;
    public final long itemId;

    public TicketHeaderItem(int i) {
        this.titleRes = i;
        this.type = ListItemType.HEADER;
        // The id is typeBits() plus the resource id, so two headers with the same titleRes get the
        // same id.
        this.itemId = typeBits() + i;
    }

    @Override // com.cyletec.ItemIdentified
    public final ListItemType getKind() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketHeaderItem)) {
            return false;
        }
        TicketHeaderItem ticketHeaderItem = (TicketHeaderItem) obj;
        // Equality and the hash use only titleRes; the kind is always HEADER and the id follows
        // from titleRes, so equal items also agree on both.
        return this.titleRes == ticketHeaderItem.titleRes;
    }

    @Override // com.cyletec.ItemIdentified
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.titleRes);
    }

    @Override
    public final String toString() {
        return TextUtils2.joinWithInt(this.titleRes, "TicketHeaderItem(titleRes=", ")");
    }
}
