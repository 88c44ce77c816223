package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import java.util.Objects;

/**
 * Row of the ticket offers list (TicketingListAdapter in its ticket offers mode); written from
 * that caller, which binds the fields below. The status box telling why no offers are shown.
 */
public final class EmptyReasonItem implements TicketOptionsItem {
    public final StatusMessageModel status;
    public final TicketOptionsItemType type;
    public final long itemId;

    public EmptyReasonItem(StatusMessageModel status) {
        this.status = status;
        this.type = TicketOptionsItemType.EMPTY_REASON;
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
        if (!(obj instanceof EmptyReasonItem)) {
            return false;
        }
        EmptyReasonItem other = (EmptyReasonItem) obj;
        return Objects.equals(this.status, other.status);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(status);
    }

    @Override
    public final String toString() {
        return "EmptyReasonItem(status=" + this.status + ")";
    }
}
