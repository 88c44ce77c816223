/*
 * Six worker states; getEntries returns them as a list in declaration order, built once from
 * values() when the enum is initialized.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
