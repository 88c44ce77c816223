/*
 * List item for a ride ticket holding a check-in time and whether several tickets exist. equals
 * and hashCode use both fields, while the list id uses only the type bits and the check-in time.
 */
package com.cyletec;

import java.time.LocalDateTime;
import kotlin.jvm.internal.Intrinsics;

public final class EasyRideTicketItem implements ItemIdentified {
    public final LocalDateTime checkInTime;
    public final boolean multipleTickets;
    public final ListItemType kind;
    public final long itemId;

    public EasyRideTicketItem(boolean multipleTickets, LocalDateTime checkInTime) {
        this.checkInTime = checkInTime;
        this.multipleTickets = multipleTickets;
        this.kind = ListItemType.EASY_RIDE_TICKET;
        // multipleTickets does not enter the id, so two items that differ only in that flag share
        // an id yet are not equal. A null checkInTime throws NullPointerException here.
        this.itemId = typeBits() + checkInTime.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EasyRideTicketItem)) {
            return false;
        }
        EasyRideTicketItem other = (EasyRideTicketItem) obj;
        if (!Intrinsics.areEqual(this.checkInTime, other.checkInTime))
        {
        return false;
        }
        if (this.multipleTickets != other.multipleTickets) {
        return false;
        }
        return true;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, added to 31 times the time
        // hash, so equal items always hash alike.
        return Boolean.hashCode(this.multipleTickets) + this.checkInTime.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("TicketEasyRideItem(checkInTime=");
        sb.append(this.checkInTime);
        sb.append(", multipleTickets=");
        sb.append(this.multipleTickets);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final ListItemType getKind() {
        return this.kind;
    }
}
