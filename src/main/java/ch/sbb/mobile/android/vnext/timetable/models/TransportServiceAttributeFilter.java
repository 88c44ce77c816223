/*
 * Four filter options for transport service attributes, each bound to a fixed key string that
 * getKey returns. setFilter turns one option on or off in a list the caller owns.
 */
package ch.sbb.mobile.android.vnext.timetable.models;

import java.util.List;

public enum TransportServiceAttributeFilter {
    BICYCLE("MIT_VELOVERLAD"),
    SLEEPING("MIT_SCHLAFWAGEN"),
    COUCHETTE("MIT_LIEGEWAGEN"),
    GROUPS("MIT_GRUPPENBEFOERDERUNG");

    private final String mKey;

    TransportServiceAttributeFilter(String key) {
        mKey = key;
    }

    /**
     * Turning an item on adds it only when it is absent, so the list never holds duplicates;
     * turning it off removes the first occurrence and does nothing if the item is missing.
     */
    public static void setFilter(List<TransportServiceAttributeFilter> filter, TransportServiceAttributeFilter item, boolean value) {
        if (value) {
            if (!filter.contains(item)) {
                filter.add(item);
            }
        } else {
            filter.remove(item);
        }
    }

    public String getKey() {
        return mKey;
    }
}
