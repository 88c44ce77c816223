/*
 * List row for a departure-table station, keyed by an id built from the model's id and the row's
 * view type. The title is a fixed label and the subtitle names the model's departure station.
 * Equality and hashing cover the model and the first-item, last-item and reorder flags.
 */
package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel;
import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.internal.Intrinsics;

public final class DepartureTableStationItem implements ListItem2 {
    public final DepartureTableModel departureTableModel;
    public final long itemId;
    public final boolean isFirstItem;
    public final boolean isLastItem;
    public final boolean isReorderModeActive;
    /**
     * This value is the same for every instance, and its ordinal goes into the item id.
     */
    public final DepartureTableListItemType viewType = DepartureTableListItemType.DEPARTURE_TABLE_STATION;

    public DepartureTableStationItem(DepartureTableModel departureTableModel, boolean isFirstItem, boolean isLastItem, boolean isReorderModeActive) {
        departureTableModel.getClass();
        this.departureTableModel = departureTableModel;
        this.isFirstItem = isFirstItem;
        this.isLastItem = isLastItem;
        this.isReorderModeActive = isReorderModeActive;
        // A missing model id is fatal: the error is logged, and throw null raises
        // NullPointerException. Example: with view-type ordinal 1 and id 5, the item id is 2^48 +
        // 5 = 281474976710661. Ids stay apart from other view types only while they are
        // non-negative and below 2^48.
        Number number = departureTableModel.getId();
        if (number != null) {
            // The view type occupies the upper bits so ids stay unique across item types.
            this.itemId = (((long) getSpec().ordinal()) << 48) + number.longValue();
        } else {
            Logger2.error("Required value was null.");
            throw null;
        }
    }

    @Override
    public final DepartureTableListItemType getSpec() {
        return this.viewType;
    }

    @Override
    public final String getTitle(Context context) {
        String string = context.getString(StringResourceIds2.label_delete_departure_table);
        string.getClass();
        return string;
    }

    /**
     * Returns null rather than throwing when the model has no departure station, after logging the
     * error.
     */
    @Override
    public final String getSubtitle(Context context) {
        Place place = this.departureTableModel.getDepartureStation();
        if (place != null) {
            String string = context.getString(StringResourceIds2.departure_table_delete_info, place.displayName);
            string.getClass();
            return string;
        }
        Logger2.error("Required value was null.");
        return null;
    }

    /**
     * Compares the model and the three flags. itemId is left out because it follows from the model
     * alone.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepartureTableStationItem)) {
            return false;
        }
        DepartureTableStationItem departureTableStationListItem = (DepartureTableStationItem) obj;
        if (!Intrinsics.areEqual(this.departureTableModel, departureTableStationListItem.departureTableModel)) {
            return false;
        }
        if (this.isFirstItem != departureTableStationListItem.isFirstItem) {
            return false;
        }
        if (this.isLastItem != departureTableStationListItem.isLastItem) {
            return false;
        }
        if (this.isReorderModeActive != departureTableStationListItem.isReorderModeActive) {
            return false;
        }
        return true;
    }

    @Override
    public final long getItemId() {
        return this.itemId;
    }

    /**
     * Folds the same four fields as equals, with multiplier 31, so equal items always hash alike.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isReorderModeActive) + Utils.combineBoolHash(Utils.combineBoolHash(this.departureTableModel.hashCode() * 31, 31, this.isFirstItem), 31, this.isLastItem);
    }

    @Override
    public final String toString() {
        return "DepartureTablesStationListItem(departureTableModel=" + this.departureTableModel + ", isFirstItem=" + this.isFirstItem + ", isLastItem=" + this.isLastItem + ", reorderModeActive=" + this.isReorderModeActive + ")";
    }
}
