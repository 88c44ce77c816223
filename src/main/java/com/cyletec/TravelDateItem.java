package com.cyletec;

import java.time.LocalDate;
import java.util.Objects;

/**
 * Row of the ticket offers list (TicketingListAdapter in its ticket offers mode); written from
 * that caller, which binds the fields below. The fixed travel date row.
 */
public final class TravelDateItem implements TicketOptionsItem {
    public final LocalDate date;
    public final TicketOptionsItemType type;
    public final long itemId;

    public TravelDateItem(LocalDate date) {
        this.date = date;
        this.type = TicketOptionsItemType.TRAVEL_DATE;
        this.itemId = type.hashCode();
    }

    @Override
    public final TicketOptionsItemType getType() {
        return this.type;
    }

    @Override
    public final long getId() {
        return this.itemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelDateItem)) {
            return false;
        }
        TravelDateItem other = (TravelDateItem) obj;
        return Objects.equals(this.date, other.date);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(date);
    }

    @Override
    public final String toString() {
        return "TravelDateItem(date=" + this.date + ")";
    }
}
