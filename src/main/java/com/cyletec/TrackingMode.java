/*
 * Map camera tracking modes, each carrying the integer handed to the MapLibre map. Two methods
 * give the next mode after a button press. A GPS click cycles None, Follow, FollowWithHeading and
 * back to None. A compass click only drops heading, turning FollowWithHeading into Follow and
 * leaving the others unchanged.
 */
package com.cyletec;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrackingMode {
    None(8),
    Follow(24),
    FollowWithHeading(32);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final EnumEntries getEntries() {
        return $ENTRIES;
    }
    private final int mapLibreTrackingMode;

    private TrackingMode(int i) {
        this.mapLibreTrackingMode = i;
    }

    public final int getMapLibreTrackingMode() {
        return this.mapLibreTrackingMode;
    }

    public final TrackingMode getNextTrackingModeAfterCompassClick() {
        switch (this) {
            case None:
                return None;
            case Follow:
                return Follow;
            case FollowWithHeading:
                return Follow;
            default:
                // Every constant has its own case, so this branch only guards the switch.
                Assertions.unreachable();
                return null;
        }
    }

    public final TrackingMode getNextTrackingModeAfterGpsClick() {
        switch (this) {
            case None:
                return Follow;
            case Follow:
                return FollowWithHeading;
            case FollowWithHeading:
                return None;
            default:
                Assertions.unreachable();
                return null;
        }
    }
}
