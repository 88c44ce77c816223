/*
 * Three input modes (Default, UserInput, PreventUserInput) with a cached EnumEntries list of them.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputMode3 {
    Default,
    UserInput,
    PreventUserInput;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
