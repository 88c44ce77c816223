package com.cyletec;

/**
 * Row kinds of the commute list. The list adapter uses the ordinal as the view type.
 */
public enum CommuteListItemType {
    COMMUTE_ROUTE,
    NOTIFICATION_SETTINGS
}
