/*
 * Returns the first DetailItemType whose position equals the argument, scanning the entries in
 * order.
 */
package com.cyletec;

public final class EnumPositionLookup {
    public static DetailItemType findByPosition(int position) {
        for (DetailItemType detailItemType : (Iterable<DetailItemType>) DetailItemType.getEntries()) {
            if (detailItemType.getPosition() == position) {
                return detailItemType;
            }
        }
        // With no match, the error reporter is called before null is returned.
        ErrorReporter2.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }
}
