package com.cyletec;

/**
 * Stand-in for the current-location row of the place lists, written from its readers (PlacesAdapter,
 * RecyclerDiffCallback): the location state it shows.
 */
public final class LocationItem implements ListItem {
    public final AvailabilityState state;

    public LocationItem(AvailabilityState state) {
        this.state = state;
    }

    @Override
    public final ItemType getType() {
        return ItemType.LOCATION;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LocationItem && this.state == ((LocationItem) obj).state);
    }

    @Override
    public final int hashCode() {
        return this.state == null ? 0 : this.state.hashCode();
    }
}
