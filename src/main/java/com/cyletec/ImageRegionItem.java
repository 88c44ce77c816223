/*
 * List item of type IMAGE_REGION that wraps a list of regions; its equality, hash code and string
 * form come from that list alone.
 */
package com.cyletec;

import java.util.ArrayList;

public final class ImageRegionItem implements ListItem {
    public final ArrayList regions;
    public final ItemType type = ItemType.IMAGE_REGION;

    @Override
    public final ItemType getType() {
        return this.type;
    }

    public ImageRegionItem(ArrayList imageRegions) {
        this.regions = imageRegions;
    }

    @Override
    public final long getId() {
        // Adding the list's hash makes the id change whenever the regions' contents change, while
        // equal lists give equal ids.
        return getItemId() + this.regions.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ImageRegionItem) && this.regions.equals(((ImageRegionItem) obj).regions);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.regions.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageRegionItem(imageRegions=" + this.regions + ")";
    }
}
