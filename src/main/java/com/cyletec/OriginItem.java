package com.cyletec;

/**
 * The explore list's origin header row; written from its callers (ExploreHomeViewModel builds it
 * from the origin name, the displayed place name and whether it heads the first group;
 * TicketingListAdapter shows the origin with the "offers from" text on the first row). Its key
 * is the origin's hash, unique among the origin rows.
 */
public final class OriginItem implements ExploreListItem {
    public final String origin;
    public final String displayName;
    public final boolean first;

    public OriginItem(String origin, String displayName, boolean first) {
        this.origin = origin;
        this.displayName = displayName;
        this.first = first;
    }

    @Override
    public final ExploreItemType getType() {
        return ExploreItemType.ORIGIN;
    }

    @Override
    public final int getKey() {
        return this.origin.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OriginItem)) {
            return false;
        }
        OriginItem other = (OriginItem) obj;
        return this.origin.equals(other.origin) && this.displayName.equals(other.displayName) && this.first == other.first;
    }

    @Override
    public final int hashCode() {
        return (((this.origin.hashCode() * 31) + this.displayName.hashCode()) * 31) + Boolean.hashCode(this.first);
    }

    @Override
    public final String toString() {
        return "OriginItem(origin=" + this.origin + ", displayName=" + this.displayName + ", first=" + this.first + ")";
    }
}
