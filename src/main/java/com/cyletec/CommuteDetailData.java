/*
 * Immutable value holding a list of connection items and a flag for whether the
 * show-all-connections button is visible. equals, hashCode and toString all use both fields, and
 * withConnectionItems builds a copy with a new list and the same flag.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CommuteDetailData {

    public final List connectionItems;

    public final boolean isShowAllConnectionsButtonVisible;

    /**
     * A null list throws here; the list is stored as given, so later changes made through another
     * reference show up in this object.
     */
    public CommuteDetailData(List connectionItems, boolean isShowAllConnectionsButtonVisible) {
        Objects.requireNonNull(connectionItems);
        this.connectionItems = connectionItems;
        this.isShowAllConnectionsButtonVisible = isShowAllConnectionsButtonVisible;
    }

    /**
     * Only the button flag is read from the first argument; a null arrayList fails in the
     * constructor.
     */
    public static CommuteDetailData withConnectionItems(CommuteDetailData commuteDetailData, ArrayList arrayList) {
        return new CommuteDetailData(arrayList, commuteDetailData.isShowAllConnectionsButtonVisible);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommuteDetailData)) {
            return false;
        }
        CommuteDetailData commuteDetailData = (CommuteDetailData) obj;
        return Intrinsics.areEqual(this.connectionItems, commuteDetailData.connectionItems) && this.isShowAllConnectionsButtonVisible == commuteDetailData.isShowAllConnectionsButtonVisible;
    }

    @Override
    public final int hashCode() {
        // Both fields that equals compares feed the hash, so equal objects always hash alike.
        return Boolean.hashCode(this.isShowAllConnectionsButtonVisible) + (this.connectionItems.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CommuteDetailData(connectionItems=" + this.connectionItems + ", isShowAllConnectionsButtonVisible=" + this.isShowAllConnectionsButtonVisible + ")";
    }
}
