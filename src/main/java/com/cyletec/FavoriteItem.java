package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.internal.Intrinsics;

/**
 * List item for a place taken from the favourites; the counterpart of HistoryItem.
 */
public final class FavoriteItem extends PlaceListItem {
    public final Place place;

    public FavoriteItem(Place place) {
        super();
        this.place = place;
    }

    @Override
    public Place getPlace() {
        return this.place;
    }

    public String toString() {
        return "FavoriteItem(place=" + this.place + ")";
    }

    public int hashCode() {
        return this.place.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.place, ((FavoriteItem) other).place);
    }
}
