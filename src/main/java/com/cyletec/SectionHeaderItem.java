package com.cyletec;

import java.util.Objects;

/**
 * Row of the ticket offers list (TicketingListAdapter in its ticket offers mode); written from
 * that caller, which binds the fields below. A section title (also built by TicketingSuspendLambda).
 */
public final class SectionHeaderItem implements TicketOptionsItem {
    public final String title;
    public final TicketOptionsItemType type;
    public final long itemId;

    public SectionHeaderItem(String title) {
        this.title = title;
        this.type = TicketOptionsItemType.SECTION_HEADER;
        this.itemId = type.hashCode() + Objects.hashCode(title);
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
        if (!(obj instanceof SectionHeaderItem)) {
            return false;
        }
        SectionHeaderItem other = (SectionHeaderItem) obj;
        return Objects.equals(this.title, other.title);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(title);
    }

    @Override
    public final String toString() {
        return "SectionHeaderItem(title=" + this.title + ")";
    }
}
