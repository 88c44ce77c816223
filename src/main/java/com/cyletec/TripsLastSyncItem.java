/*
 * Saved-trips list item that carries only the last sync time. Its type and id are fixed, and
 * equality and hashing depend on the time alone.
 */
package com.cyletec;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;

public final class TripsLastSyncItem implements SavedTripsItem {
    public final Instant lastSyncTime;
    public final SavedTripsItemType type = SavedTripsItemType.TRIPS_LAST_SYNC;
    /**
     * Declared after type so that type is already set when name() runs; swapping the two lines
     * would throw NullPointerException.
     */
    public final String itemId = type.name();

    public TripsLastSyncItem(Instant instant) {
        this.lastSyncTime = instant;
    }

    @Override
    public final SavedTripsItemType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripsLastSyncItem)) {
            return false;
        }
        TripsLastSyncItem tripsLastSyncItem = (TripsLastSyncItem) obj;
        // Type and id are constant, so comparing the time is enough; two items with null times are
        // equal, matching hashCode's 0 for null.
        if (!Intrinsics.areEqual(this.lastSyncTime, tripsLastSyncItem.lastSyncTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }

    @Override
    public final int hashCode() {
        Instant instant = this.lastSyncTime;
        if (instant == null) {
            return 0;
        }
        return instant.hashCode();
    }

    @Override
    public final String toString() {
        return "TripsLastSyncItem(lastSyncTime=" + this.lastSyncTime + ")";
    }
}
