/*
 * A place-list entry that wraps one history place, with equality, hashing and text all based only
 * on that place.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.internal.Intrinsics;

/**
 * List item for a place taken from the history.
 */

public final class HistoryItem extends PlaceListItem {
    public final Place place;

    public HistoryItem(Place place) {
        super();
        this.place = place;
    }


    @Override
    public Place getPlace() {
        return this.place;
    }

    public String toString() {
        return "HistoryItem(place=" + this.place + ")";
    }

    public int hashCode() {
        // The hash comes only from the place, which keeps it consistent with equals.
        return this.place.hashCode();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HistoryItem) {
                HistoryItem item = (HistoryItem) other;
                // Intrinsics.areEqual compares the places null-safely, using equals.
                if (Intrinsics.areEqual(this.place, item.place)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {

            return true;
        }
    }
}
