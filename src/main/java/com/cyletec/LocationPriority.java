/*
 * Two location request profiles, each fixing an accuracy in meters, an age threshold and a
 * priority code, with the update interval derived from the threshold.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LocationPriority {
    NORMAL(5000, 120000, 102),
    HIGH(300, 42000, 100);

    /**
     * Built once at class setup and shared by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int accuracyInMeters;
    private final long ageThreshold;
    private final long updateInterval;
    private final int updatePriority;

    private LocationPriority(int i, long j, int i2) {
        this.accuracyInMeters = i;
        this.ageThreshold = j;
        this.updatePriority = i2;
        // Integer division by 8: NORMAL gives 120000 / 8 = 15000, HIGH 42000 / 8 = 5250.
        this.updateInterval = j / 8;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getAccuracyInMeters() {
        return this.accuracyInMeters;
    }

    public final long getAgeThreshold() {
        return this.ageThreshold;
    }

    public final long getUpdateInterval() {
        return this.updateInterval;
    }

    public final int getUpdatePriority() {
        return this.updatePriority;
    }
}
