package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NestedSelectionMap {

    public final LinkedHashMap map;

    public NestedSelectionMap(LinkedHashMap map) {
        this.map = map;
    }

    /**
     * Creates the inner map on first use for a section. A repeated selectionKey replaces the
     * earlier selection.
     */
    public final void addSelection(Object sectionId, Object selectionKey, TicketSelection selection) {
        Map targetMap = (Map) this.map.get(sectionId);
        if (targetMap == null) {
            targetMap = new LinkedHashMap();
            this.map.put(sectionId, targetMap);
        }
        targetMap.put(selectionKey, selection);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    /**
     * Follows the map's contents, so the hash changes after each addSelection.
     */
    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
