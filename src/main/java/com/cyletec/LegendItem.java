package com.cyletec;

import java.util.Objects;

/**
 * Written from its callers (TripDetailItemsBuilder, ConnectionDetailAdapter): the legend at the foot
 * of the connection detail list, one per list.
 */
public final class LegendItem implements ListItem {
    public final LegendData legendData;

    public LegendItem(LegendData legendData) {
        this.legendData = legendData;
    }

    @Override
    public final ConnectionDetailType getSectionType() {
        return ConnectionDetailType.LEGEND;
    }

    /**
     * There is one legend per list, so the section's ordinal is a stable id.
     */
    @Override
    public final int getLocalItemId() {
        return ConnectionDetailType.LEGEND.ordinal();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegendItem)) {
            return false;
        }
        return Objects.equals(this.legendData, ((LegendItem) obj).legendData);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.legendData);
    }

    @Override
    public final String toString() {
        return "LegendItem(legendData=" + this.legendData + ")";
    }
}
