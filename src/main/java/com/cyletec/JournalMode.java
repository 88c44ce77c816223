/*
 * Journal mode choice where AUTOMATIC is resolved at runtime from the device's memory class and
 * other values pass through unchanged.
 */
package com.cyletec;

import android.app.ActivityManager;
import android.content.Context;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * AUTOMATIC becomes TRUNCATE when no ActivityManager is available or the device reports low
     * RAM. Otherwise it becomes WRITE_AHEAD_LOGGING.
     */
    public final JournalMode resolve$room_runtime_release(Context context) {
        if (this != AUTOMATIC) {
            return this;
        }
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        return activityManager == null || activityManager.isLowRamDevice() ? TRUNCATE : WRITE_AHEAD_LOGGING;
    }
}
