package com.cyletec;

import java.util.Objects;

/**
 * Written from its callers (TripDetailItemsBuilder, ConnectionDetailAdapter): the first or last
 * station of the access legs in the connection detail list; the builder gives each its own id.
 */
public final class StationItem implements ListItem {
    public final int id;
    public final String name;

    public StationItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final ConnectionDetailType getSectionType() {
        return ConnectionDetailType.STATION;
    }

    @Override
    public final int getLocalItemId() {
        return this.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationItem)) {
            return false;
        }
        StationItem other = (StationItem) obj;
        return this.id == other.id && Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.name) + Integer.hashCode(this.id) * 31;
    }

    @Override
    public final String toString() {
        return "StationItem(id=" + this.id + ", name=" + this.name + ")";
    }
}
