/*
 * Value type holding four lists of legend entries, with equality, hashing and a text form over all
 * four. findLabel searches three of the lists in a fixed order: legendItems, then occupancyItems,
 * then trainFormationItems. It returns the description of the first entry whose code matches.
 * accessibilityLegendItems is never searched.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LegendData {
    public final List accessibilityLegendItems;
    public final List legendItems;
    public final List occupancyItems;
    public final List trainFormationItems;

    public LegendData(List legendItems, List occupancyItems, List trainFormationItems, List accessibilityLegendItems) {
        // Only this list is null-checked. The other three are used without checks in findLabel,
        // equals and hashCode, so callers must pass non-null lists.
        Objects.requireNonNull(accessibilityLegendItems);
        this.legendItems = legendItems;
        this.occupancyItems = occupancyItems;
        this.trainFormationItems = trainFormationItems;
        this.accessibilityLegendItems = accessibilityLegendItems;
    }

    /**
     * Codes are compared with != (reference identity). When a code appears in more than one list,
     * the earlier list wins; for example, a code in both legendItems and occupancyItems yields the
     * legendItems description.
     */
    public final String findLabel(IconLibAttribute iconCode) {
        Objects.requireNonNull(iconCode);
        Iterator it = this.legendItems.iterator();
        Object next;
        // Each of the three loops is a linear first-match search. It stops on the first element
        // whose code is iconCode, or it sets next to null when the list runs out. An empty list
        // therefore yields null at once and the search moves on to the next list.
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (((LegendModel) next).code != iconCode);
        LegendModel legendModel = (LegendModel) next;
        if (legendModel != null) {
            return legendModel.description;
        }
        Iterator it2 = this.occupancyItems.iterator();
        Object next2;
        do {
            if (!it2.hasNext()) {
                next2 = null;
                break;
            }
            next2 = it2.next();
        } while (((LegendModel) next2).code != iconCode);
        LegendModel legendModel2 = (LegendModel) next2;
        if (legendModel2 != null) {
            return legendModel2.description;
        }
        Iterator it3 = this.trainFormationItems.iterator();
        Object next3;
        do {
            if (!it3.hasNext()) {
                next3 = null;
                break;
            }
            next3 = it3.next();
        } while (((LegendModel) next3).code != iconCode);
        LegendModel legendModel3 = (LegendModel) next3;
        if (legendModel3 != null) {
            return legendModel3.description;
        }
        // Null means the code is in none of the three searched lists.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegendData)) {
            return false;
        }
        LegendData legendData = (LegendData) obj;
        return this.legendItems.equals(legendData.legendItems) && this.occupancyItems.equals(legendData.occupancyItems) && this.trainFormationItems.equals(legendData.trainFormationItems) && Intrinsics.areEqual(this.accessibilityLegendItems, legendData.accessibilityLegendItems);
    }

    @Override
    public final int hashCode() {
        return this.accessibilityLegendItems.hashCode() + Utils.combineListHash(Utils.combineListHash(this.legendItems.hashCode() * 31, 31, this.occupancyItems), 31, this.trainFormationItems);
    }

    @Override
    public final String toString() {
        return "LegendData(legendItems=" + this.legendItems + ", occupancyItems=" + this.occupancyItems
                + ", trainFormationItems=" + this.trainFormationItems
                + ", accessibilityLegendItems=" + this.accessibilityLegendItems + ")";
    }
}
