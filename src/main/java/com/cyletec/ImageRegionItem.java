package com.cyletec;

import java.util.ArrayList;

public final class ImageRegionItem implements AdapterItem {
    public final ArrayList imageRegions;
    public final ItemType type = ItemType.IMAGE_REGION;

    @Override
    public final ItemType getType() {
        return this.type;
    }

    public ImageRegionItem(ArrayList imageRegions) {
        this.imageRegions = imageRegions;
    }

    @Override
    public final long getId() {
        return baseId() + this.imageRegions.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ImageRegionItem) && this.imageRegions.equals(((ImageRegionItem) obj).imageRegions);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.imageRegions.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageRegionItem(imageRegions=" + this.imageRegions + ")";
    }
}
