package com.cyletec;

/**
 * A row of the saved trips list: its kind and a stable id. The items declare the kind either as
 * getType() or as getItemType(); each default answers with the other one.
 */
public interface SavedTripsItem {
    default SavedTripsItemType getType() {
        return getItemType();
    }

    default SavedTripsItemType getItemType() {
        return getType();
    }

    default SavedTripsItemType type() {
        return getType();
    }

    String getItemId();
}
