package com.cyletec;

import java.util.Objects;

/**
 * Row of the ticket offers list (TicketingListAdapter in its ticket offers mode); written from
 * that caller, which binds the fields below. The traveler bar row: the travelers summary it shows.
 */
public final class TravelersItem implements TicketOptionsItem {
    public final TravelerBarSummary travelers;
    public final TicketOptionsItemType type;
    public final long itemId;

    public TravelersItem(TravelerBarSummary travelers) {
        this.travelers = travelers;
        this.type = TicketOptionsItemType.TRAVELERS;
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
        if (!(obj instanceof TravelersItem)) {
            return false;
        }
        TravelersItem other = (TravelersItem) obj;
        return Objects.equals(this.travelers, other.travelers);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(travelers);
    }

    @Override
    public final String toString() {
        return "TravelersItem(travelers=" + this.travelers + ")";
    }
}
