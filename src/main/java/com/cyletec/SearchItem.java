package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.internal.Intrinsics;

/**
 * Written from its callers (FavoriteLocationViewHolder, RecyclerDiffCallback): list item for a
 * place found by a search, beside FavoriteItem and HistoryItem; canFavorite tells whether the row
 * offers adding the place to the favourites.
 */
public final class SearchItem extends PlaceListItem {
    public final Place place;
    public final boolean canFavorite;

    public SearchItem(Place place, boolean canFavorite) {
        super();
        this.place = place;
        this.canFavorite = canFavorite;
    }

    @Override
    public Place getPlace() {
        return this.place;
    }

    public String toString() {
        return "SearchItem(place=" + this.place + ", canFavorite=" + this.canFavorite + ")";
    }

    public int hashCode() {
        return this.place.hashCode() * 31 + Boolean.hashCode(this.canFavorite);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchItem)) {
            return false;
        }
        SearchItem item = (SearchItem) other;
        return Intrinsics.areEqual(this.place, item.place) && this.canFavorite == item.canFavorite;
    }
}
