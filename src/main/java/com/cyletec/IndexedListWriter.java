/*
 * Copies a list into constraints2 starting at an index. The start index comes from an IntCell in
 * slot 0 of measureScope and the list from slot 1. Each element is passed to addAt and then
 * attachAt at start plus its position, so start 3 with [a, b] uses 3 and 4.
 */
package com.cyletec;

import java.util.List;

public final class IndexedListWriter extends SpacingSpec {

    public static final IndexedListWriter instance = new IndexedListWriter(0, 2, 1);

    public IndexedListWriter(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void layout(l40 measureScope, Constraints2 constraints2, o09 placeRelativeContext, MeasureContext signature, IntegerListProvider adapter) {
        int i = ((IntCell) measureScope.f(0)).value;
        List list = (List) measureScope.f(1);
        int size = list.size();
        for (int i2 = 0;i2 < size; i2++ ) {
            Object obj = list.get(i2);
            constraints2.addAt(i + i2,obj);
            constraints2.attachAt( i + i2,obj);
        }
    }
}
