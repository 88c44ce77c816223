/*
 * Location kinds, each tagged with a one-letter code that getType returns. parse maps a code back
 * to its constant, ignoring case, and falls back to UNKNOWN when no code matches.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationType {
    STATION("s"),
    POI("p"),
    ADDRESS("a"),
    COORDINATES("c"),
    UNKNOWN("u");
    
    private static final EnumEntries<LocationType> entries = EnumEntriesKt.enumEntries(values());

    public static final LocationTypeCompanion Companion = new LocationTypeCompanion();

    private final String type;

    LocationType(String str) {
        this.type = str;
    }

    public static EnumEntries<LocationType> getEntries() {
        return entries;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * The constant whose one-letter code equals the stored type, ignoring case; UNKNOWN otherwise.
     */
    public static LocationType parse(String type) {
        for (LocationType value : values()) {
            // equalsIgnoreCase returns false for null, so parse(null) or any unmatched text yields
            // UNKNOWN; "U" or "u" also matches UNKNOWN directly.
            if (value.type.equalsIgnoreCase(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
