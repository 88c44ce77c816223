/*
 * Quick-access entry for day passes. Its type is always DAY_PASSES, and equality, hash code and
 * string form depend only on dayPasses.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class DayPassesItem implements PublicTransportItem {
    public final DepartureTableState dayPasses;
    public final QuickAccessItemType type;

    public DayPassesItem(DepartureTableState dayPasses) {
        // Rejecting a null dayPasses here keeps hashCode and equals from failing later.
        dayPasses.getClass();
        this.dayPasses = dayPasses;
        this.type = QuickAccessItemType.DAY_PASSES;
    }

    @Override
    public final QuickAccessItemType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayPassesItem)) {
            return false;
        }
        DayPassesItem dayPassesItem = (DayPassesItem) other;
        if (!Intrinsics.areEqual(this.dayPasses, dayPassesItem.dayPasses)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.dayPasses.hashCode();
    }

    @Override
    public final String toString() {
        return "DayPassesItem(dayPasses=" + this.dayPasses + ")";
    }
}
