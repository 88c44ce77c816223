package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.UiError;

/**
 * Error row of the EasyRide history list; written from its caller (TicketingListAdapter in its
 * history mode), which shows the error and, when announce is set, has it read out. There is one
 * error row at most, so its index is 0.
 */
public final class HistoryErrorItem implements ItemDescriptor {
    public final UiError error;
    public final boolean announce;
    public final EasyRideHistoryItemType state;

    public HistoryErrorItem(UiError error, boolean announce) {
        this.error = error;
        this.announce = announce;
        this.state = EasyRideHistoryItemType.ERROR;
    }

    @Override
    public final EasyRideHistoryItemType getSpec() {
        return this.state;
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryErrorItem)) {
            return false;
        }
        HistoryErrorItem other = (HistoryErrorItem) obj;
        return this.error.equals(other.error) && this.announce == other.announce;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode() * 31 + Boolean.hashCode(this.announce);
    }

    @Override
    public final String toString() {
        return "HistoryErrorItem(error=" + this.error + ", announce=" + this.announce + ")";
    }
}
