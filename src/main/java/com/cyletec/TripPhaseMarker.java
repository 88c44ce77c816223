package com.cyletec;

import java.time.LocalDateTime;

/**
 * Stand-in written from its callers (ConnectionOverviewViewModel.addLoadingItems, the connection
 * list's LOAD row): the loading row at the top (searchEarlier) or bottom edge of the connection
 * list; with showLabel it reads as a search-earlier / search-later button instead of a spinner.
 */
public final class TripPhaseMarker implements ConnectionItem {
    public final int id;
    public final boolean searchEarlier;
    public final boolean showLabel;
    public final ScreenEventType type;

    public TripPhaseMarker(int id, boolean searchEarlier, boolean showLabel) {
        this.id = id;
        this.searchEarlier = searchEarlier;
        this.showLabel = showLabel;
        this.type = ScreenEventType.LOAD;
    }

    public ScreenEventType getType() {
        return this.type;
    }

    @Override
    public ScreenEventType getSeverity() {
        return this.type;
    }

    @Override
    public int getCode() {
        return this.id;
    }

    @Override
    public boolean canRetry() {
        return false;
    }

    @Override
    public LocalDateTime getExpiry() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public LocalDateTime getDateTime() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TripPhaseMarker)) {
            return false;
        }
        TripPhaseMarker that = (TripPhaseMarker) o;
        return this.id == that.id && this.searchEarlier == that.searchEarlier && this.showLabel == that.showLabel;
    }

    @Override
    public int hashCode() {
        return ((Integer.hashCode(this.id) * 31) + Boolean.hashCode(this.searchEarlier)) * 31 + Boolean.hashCode(this.showLabel);
    }

    @Override
    public String toString() {
        return "TripPhaseMarker(id=" + this.id + ", searchEarlier=" + this.searchEarlier + ", showLabel=" + this.showLabel + ")";
    }
}
