package com.cyletec;

/**
 * Row kinds of the departure table list. The list adapter uses the ordinal as the view type.
 */
public enum DepartureTableListItemType {
    DEPARTURE_TABLE_CURRENT_LOCATION,
    DEPARTURE_TABLE_STATION,
    SORT_ORDER
}
