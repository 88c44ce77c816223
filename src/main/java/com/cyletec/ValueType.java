/*
 * Enumerates value types, each tagged with a short prefix string. An array type's prefix is "a:"
 * followed by its element type's prefix, as with STRING_ARRAY and "a:s".
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ValueType {
    STRING("s"),
    INTEGER("n"),
    FLOAT("f"),
    DATE("d"),
    BOOLEAN("b"),
    STRING_ARRAY("a:s"),
    INTEGER_ARRAY("a:n"),
    FLOAT_ARRAY("a:f");

    private static final EnumEntries entries;
    private final String prefix;

    static {
        // Built once in the static block, after all constants exist, so getEntries returns the
        // same list on every call.
        entries = EnumEntriesKt.enumEntries(values());
    }

    private ValueType(String prefix) {
        this.prefix = prefix;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getPrefix() {
        return this.prefix;
    }
}
