package com.cyletec;

public enum InputMode3 {
    Default,
    UserInput,
    PreventUserInput;

    /**
     * Built once from values(), so getEntries never copies the array.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
