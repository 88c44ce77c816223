/*
 * Singleton list item for the trips title, with fixed type TRIPS_TITLE. Its id is that enum
 * constant's name, the string TRIPS_TITLE.
 */
package com.cyletec;

/**
 * List item for the trips title section.
 */
public final class TripsTitleItem implements SavedTripsItem {
    public static final TripsTitleItem INSTANCE = new TripsTitleItem();

    public static final SavedTripsItemType itemType = SavedTripsItemType.TRIPS_TITLE;
    public static final String itemId = itemType.name();

    @Override
    public final SavedTripsItemType getItemType() {
        return itemType;
    }

    @Override
    public final boolean equals(Object o) {
        // Every TripsTitleItem counts as equal, so the singleton and any other instance match.
        if (this == o) {
            return true;
        }
        if (!(o instanceof TripsTitleItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getItemId() {
        return itemId;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return 908247094;
    }

    @Override
    public final String toString() {
        return "TripsTitleItem";
    }
}
