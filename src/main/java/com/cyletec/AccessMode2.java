/*
 * Four fixed access modes, each bound at construction to one pair of flags: whether reading is
 * allowed and whether writing is allowed. The getters only report those flags, which never change
 * afterwards.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Allowed read/write access.
 */
public enum AccessMode2 {

    /**
     * Readable and writeable.
     */
    ENABLED(true, true),

    /**
     * Readable only.
     */
    READ_ONLY(true, false),

    /**
     * Writeable only.
     */
    WRITE_ONLY(false, true),

    /**
     * Neither readable nor writeable.
     */
    DISABLED(false, false);

    /**
     * Built once from values() in declaration order, so getEntries hands back this same list
     * object on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean readEnabled;
    private final boolean writeEnabled;

    AccessMode2(boolean readEnabled, boolean writeEnabled) {
        this.readEnabled = readEnabled;
        this.writeEnabled = writeEnabled;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final boolean getReadEnabled() {
        return readEnabled;
    }

    public final boolean getWriteEnabled() {
        return writeEnabled;
    }
}
