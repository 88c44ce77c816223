/*
 * Transport options used as filters. Only BICYCLE has a filter name; the others return null from
 * getFilterName.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransportFilter {
    BICYCLE("BIKE_TRANSPORT"),
    SLEEPING(null),
    COUCHETTE(null),
    GROUPS(null);

    /**
     * Built once from values() and returned as-is by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String filterName;

    TransportFilter(String str) {
        this.filterName = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFilterName() {
        return this.filterName;
    }
}
