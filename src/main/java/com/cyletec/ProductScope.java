/*
 * Two product scopes, travelcard or country, with a cached EnumEntries list in declaration order.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductScope {
    TRAVELCARD,
    COUNTRY;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
