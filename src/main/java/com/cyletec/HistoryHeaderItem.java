package com.cyletec;

import java.time.LocalDate;

/**
 * Month header row of the EasyRide history list; written from its caller (TicketingListAdapter in
 * its history mode), which shows the month unless hideTitle is set. The index is the month's hash.
 */
public final class HistoryHeaderItem implements ItemDescriptor {
    public final LocalDate month;
    public final boolean hideTitle;
    public final EasyRideHistoryItemType state;

    public HistoryHeaderItem(LocalDate month, boolean hideTitle) {
        this.month = month;
        this.hideTitle = hideTitle;
        this.state = EasyRideHistoryItemType.HEADER;
    }

    @Override
    public final EasyRideHistoryItemType getSpec() {
        return this.state;
    }

    @Override
    public final int getIndex() {
        return this.month.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryHeaderItem)) {
            return false;
        }
        HistoryHeaderItem other = (HistoryHeaderItem) obj;
        return this.month.equals(other.month) && this.hideTitle == other.hideTitle;
    }

    @Override
    public final int hashCode() {
        return this.month.hashCode() * 31 + Boolean.hashCode(this.hideTitle);
    }

    @Override
    public final String toString() {
        return "HistoryHeaderItem(month=" + this.month + ", hideTitle=" + this.hideTitle + ")";
    }
}
