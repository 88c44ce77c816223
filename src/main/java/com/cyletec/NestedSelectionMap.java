/*
 * Groups TicketSelection objects in a two-level LinkedHashMap: the outer key picks a section and
 * the inner key picks a selection within it, both in insertion order.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketSelection;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NestedSelectionMap {

    public final LinkedHashMap map;

    public NestedSelectionMap(LinkedHashMap<SplitPosition, Map<TicketTripTypeUi, TicketSelection>> map) {
        this.map = map;
    }

    /**
     * The inner map is created on the first selection for a section; a repeated selectionKey
     * replaces the earlier selection and keeps its position.
     */
    public final void addSelection(Object sectionId, Object selectionKey, TicketSelection selection) {
        Map targetMap = (Map) this.map.get(sectionId);
        if (targetMap == null) {
            targetMap = new LinkedHashMap();
            this.map.put(sectionId, targetMap);
        }
        targetMap.put(selectionKey, selection);
    }

    public final void put(Object sectionId, Object selectionKey, TicketSelection selection) {
        addSelection(sectionId, selectionKey, selection);
    }

    /**
     * Returns the live backing map, so changes made through it show up here.
     */
    public final Map<SplitPosition, Map<TicketTripTypeUi, TicketSelection>> getContent() {
        return this.map;
    }

    /**
     * Equality is by identity while the hash follows the map contents, so two instances with equal
     * maps share a hash but compare unequal.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
