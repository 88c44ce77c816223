package com.cyletec;

/**
 * Stand-in for the row type of the place lists (PlacesAdapter and its items), written from its callers:
 * the adapter's view type is the ordinal, in this order.
 */
public enum ItemType {
    LOCATION,
    PLACE,
    REGION,
    IMAGE_REGION,
    NO_RESULTS
}
