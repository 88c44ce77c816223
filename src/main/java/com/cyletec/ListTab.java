/*
 * Two list tabs, each bound to a fixed tab index (0 and 1), with a cached entries list for
 * iteration.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListTab {
    TRIP_LIST(0),
    COMMUTE_LIST(1);
    
    public static final ListTabCompanion Companion = new ListTabCompanion();
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int tabIndex;

    ListTab(int i) {
        this.tabIndex = i;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
