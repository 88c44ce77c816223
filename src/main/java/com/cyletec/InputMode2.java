/*
 * Defines three input modes, Default, UserInput and PreventUserInput, with a cached EnumEntries
 * list returned by getEntries.
 */
package com.cyletec;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum InputMode2 {
    Default,
    UserInput,
    PreventUserInput;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
