/*
 * Base class that orders items by timestamp descending and bases equality and hashing on the
 * timestamp alone, so sorting, equals and hashCode agree; the map field plays no part in any of
 * them.
 */
package com.cyletec;

import org.maplibre.android.maps.MapLibreMap;

public abstract class TimestampedItem implements Comparable<TimestampedItem> {
    public long timestamp;
    public MapLibreMap map;

    // Larger timestamps sort first.
    @Override
    public final int compareTo(TimestampedItem o) {
        if (this.timestamp < o.timestamp) {
            return 1;
        } else if (this.timestamp > o.timestamp) {
            return -1;
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof TimestampedItem)) return false;
        TimestampedItem that = (TimestampedItem) obj;
        return this.timestamp == that.timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones, matching Long.hashCode.
        return (int) (timestamp ^ (timestamp >>> 32));
    }
}
