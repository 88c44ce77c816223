package com.cyletec;

/**
 * Stand-in written from its callers: a row of the commute restriction list, its row type (whose
 * ordinal is the adapter's view type) and its stable id.
 */
public interface CommuteRestrictionItem {
    CommuteRestrictionItemType type();

    long getId();
}
