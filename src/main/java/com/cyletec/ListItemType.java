/*
 * Declares twelve constants whose ordinals follow declaration order, and exposes them as a Kotlin
 * EnumEntries list that is built once from values().
 */
package com.cyletec;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ListItemType {
    HEADER,
    DATE_HEADER,
    EASY_RIDE_TICKET,
    EASY_RIDE_HISTORY,
    TICKET,
    EMPTY,
    NO_ABOS,
    ABO,
    INTERNATIONAL,
    ADD_ABO_BUTTON,
    ADD_INTERNATIONAL_BUTTON,
    TOP_ANCHOR;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
