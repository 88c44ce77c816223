package com.cyletec;

/**
 * Row kinds of the commute restriction list. The list adapter uses the ordinal as the view type.
 */
public enum CommuteRestrictionItemType {
    RESTRICTABLE_CONNECTION,
    HEADER
}
