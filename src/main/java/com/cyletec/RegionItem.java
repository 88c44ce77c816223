package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.Place;

/**
 * The region row of the place lists, written from PlacesAdapter's bind: the region's place, the
 * hint shown under its name and its icon.
 */
public final class RegionItem implements ListItem {
    public final Place region;
    public final Integer hintRes;
    public final int iconRes;

    public RegionItem(Place region, Integer hintRes, int iconRes) {
        this.region = region;
        this.hintRes = hintRes;
        this.iconRes = iconRes;
    }

    @Override
    public final ItemType getType() {
        return ItemType.REGION;
    }

    @Override
    public final long getId() {
        return getItemId() + region.hashCode();
    }
}
