/*
 * Maps DatabaseJournalMode ordinals to switch case numbers: TRUNCATE to 1, WRITE_AHEAD_LOGGING to
 * 2 and any other constant to 0. Each assignment ignores NoSuchFieldError, so a constant missing
 * at run time leaves its slot at 0.
 */
package com.cyletec;

public abstract class JournalModeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$DatabaseJournalMode;

    static {
        int[] ordinals = new int[DatabaseJournalMode.values().length];
        try {
            ordinals[DatabaseJournalMode.TRUNCATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DatabaseJournalMode.WRITE_AHEAD_LOGGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$DatabaseJournalMode = ordinals;
    }
}
