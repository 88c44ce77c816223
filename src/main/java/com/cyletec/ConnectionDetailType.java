package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The item types of the connection detail list. The
 * adapter's view type is the ordinal and maps back through getEntries. The constants stand in the
 * order of InfoTypeOrdinals' switch map over the same enum (named ConnectionItemType there).
 */
public enum ConnectionDetailType {
    INFOBOX,
    CONNECTION_REALTIME_INFO,
    SECTION,
    STATION,
    SECTION_TRANSPORT_HINT,
    SECTION_REALTIME_INFO,
    TRANSFER,
    LEGEND,
    LIMBO;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
