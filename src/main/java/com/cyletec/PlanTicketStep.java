/*
 * A shared SpacingSpec whose layout step looks up the first lookahead argument in the measure
 * context's cache. On a hit, it pushes the context's current value onto the items list and makes
 * the cached value current. With no cache or no entry, nothing changes.
 */
package com.cyletec;

import java.util.ArrayList;

public final class PlanTicketStep extends SpacingSpec
{
    public static final PlanTicketStep INSTANCE;

    static {
        INSTANCE = new PlanTicketStep(0,1,1);
    }

    public PlanTicketStep(final int first, final int second, final int third) {
        super(first, second, third);
    }

    @Override
    public void layout(OperationArgs lookahead, Constraints2 constraints, TableEditor ownerData, MeasureContext currentMeasured, IntegerListProvider outPosition) {
        final ComposerRecord composerRecord = (ComposerRecord) lookahead.get(0);
        CacheEntry cacheEntry = null;
        if ((CacheMap) currentMeasured.cache != null) {
            cacheEntry = (CacheEntry)((CacheMap) currentMeasured.cache).get(composerRecord);
        }
        if (cacheEntry != null) {
            // Saves the current value before replacing it with the cached one
            ArrayList arrayList = (ArrayList) currentMeasured.items;
            // Creates the list on first use and stores it back, so later layouts push onto the
            // same list.
            if (arrayList == null) {
                arrayList = new ArrayList();
                currentMeasured.items = (Object) arrayList;
            }
            arrayList.add((ItemSpacingRules) currentMeasured.current);
            currentMeasured.current = cacheEntry.value;
        }
    }
}
