package com.cyletec;

import java.util.Objects;

import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

/**
 * A number plate row: the plate and whether it is the selected one. Written from its callers
 * (TicketingListAdapter, which binds it, and the plate click handler, which selects its plate).
 * The id is the plate id's hash, or the number's when the plate has no id yet.
 */
public final class PlateItem implements PlateListItem {
    public final NumberPlateModel plate;
    public final boolean selected;

    public PlateItem(NumberPlateModel plate, boolean selected) {
        this.plate = plate;
        this.selected = selected;
    }

    @Override
    public final PlateItemType getType() {
        return PlateItemType.PLATE;
    }

    @Override
    public final long getId() {
        String id = this.plate.getId();
        return id != null ? id.hashCode() : this.plate.getNumberPlate().hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlateItem)) {
            return false;
        }
        PlateItem other = (PlateItem) obj;
        return Objects.equals(this.plate, other.plate) && this.selected == other.selected;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.plate, this.selected);
    }

    @Override
    public final String toString() {
        return "PlateItem(plate=" + this.plate + ", selected=" + this.selected + ")";
    }
}
