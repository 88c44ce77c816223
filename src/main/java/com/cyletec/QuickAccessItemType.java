package com.cyletec;

/**
 * Row kinds of the quick access list. The list adapter uses the ordinal as the view type.
 */
public enum QuickAccessItemType {
    TOP_ANCHOR,
    PUBLIC_TRANSPORT_STATIONS_CLOSE_BY,
    PARK_AND_RAIL_CLOSE_BY,
    TITLE,
    DAY_PASSES,
    CLOSE_BY_ERROR,
    CLOSE_BY_LOADING
}
