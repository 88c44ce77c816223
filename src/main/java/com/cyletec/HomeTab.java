/*
 * Lists the home tabs, each constant fixing a tab index and an atiChapter2 string.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeTab {
    TIMETABLE(0, "Standardfahrplan"),
    TOUCH_TIMETABLE(1, "Touchfahrplan"),
    EXPLORE(2, "Explore"),
    /**
     * EXPLORE and MAP both use tab index 2, so a tab index alone does not pick out one constant.
     */
    MAP(2, "Map");
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String atiChapter2;
    private final int tabIndex;

    private HomeTab(int tabIndex, String atiChapter2) {
        this.tabIndex = tabIndex;
        this.atiChapter2 = atiChapter2;
    }

    public final String getAtiChapter2() {
        return this.atiChapter2;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
