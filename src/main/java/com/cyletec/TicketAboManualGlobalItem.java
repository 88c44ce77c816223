/*
 * Ticket subscription item built from a title and optional details, whose list id is shifted into
 * its own range and whose equality rests only on title and details.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class TicketAboManualGlobalItem extends TicketAboItem {
    public final String title;
    public final String details;
    public final long itemId;

    public TicketAboManualGlobalItem(String str, String str2) {
        super(str);
        this.title = str;
        this.details = str2;
        // moves the base id into its own range (3 << 32)
        this.itemId = baseItemId() + 12884901888L;
    }

    @Override // com.cyletec.TicketAboItem
    public final String getDetails() {
        return this.details;
    }

    @Override // com.cyletec.TicketAboItem
    public final String getDetailsAccessibility() {
        // Always null, matching the constant shown in toString.
        return null;
    }

    @Override // com.cyletec.TicketAboItem
    public final String getTitle() {
        return this.title;
    }

    /**
     * itemId is left out, so items with the same title and details are equal even though their ids
     * come from baseItemId().
     */
    @Override
    public final boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof TicketAboManualGlobalItem)) {
            return false;
        }
        TicketAboManualGlobalItem other = (TicketAboManualGlobalItem) any;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, other.details)) {
            return false;
        }
        return true;
    }

    @Override // com.cyletec.TicketAboItem
    public final long getItemId() {
        return this.itemId;
    }

    @Override // com.cyletec.TicketAboItem
    public final int hashCode() {
        // Details may be null and then add 0; the whole sum is multiplied by 31 once more at the
        // end.
        return ((this.title.hashCode() * 31) + (this.details == null ? 0 : this.details.hashCode())) * 31;
    }

    @Override // com.cyletec.TicketAboItem
    public final String toString() {
        // The accessibility text is written as a fixed null rather than read from
        // getDetailsAccessibility().
        return Utils.concat5("TicketAboManualGlobalItem(title=", this.title, ", details=", this.details, ", detailsAccessibility=null)");
    }
}
