package com.cyletec;

import java.util.Objects;

/**
 * Row of the ticket offers list (TicketingListAdapter in its ticket offers mode); written from
 * that caller, which binds the fields below. The add coupon button and its label.
 */
public final class AddCouponItem implements TicketOptionsItem {
    public final String label;
    public final TicketOptionsItemType type;
    public final long itemId;

    public AddCouponItem(String label) {
        this.label = label;
        this.type = TicketOptionsItemType.ADD_COUPON;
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
        if (!(obj instanceof AddCouponItem)) {
            return false;
        }
        AddCouponItem other = (AddCouponItem) obj;
        return Objects.equals(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(label);
    }

    @Override
    public final String toString() {
        return "AddCouponItem(label=" + this.label + ")";
    }
}
