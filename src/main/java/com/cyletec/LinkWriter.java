/*
 * Layout step that reads two values from measureScope. It resolves slot 1's SlotAnchor against
 * slot 0's MeasureRule and stores the result on layoutDirection between begin and end.
 */
package com.cyletec;

public final class LinkWriter extends SpacingSpec {
    public static final LinkWriter DEFAULT = new LinkWriter(0, 2, 1);

    @Override
    public final void layout(MeasureScope measureScope, Constraints2 constraints, LayoutDirection layoutDirection, MeasureContext measureContext, IntegerListProvider integerListProvider) {
        Object objF = measureScope.valueAt(1);
        SlotAnchor record = (SlotAnchor) objF;
        Object objF2 = measureScope.valueAt(0);
        MeasureRule changeTracker = (MeasureRule) objF2;
        layoutDirection.begin();
        // A null rule throws here, after begin has run but before set and end.
        changeTracker.getClass();
        layoutDirection.set(record, record.resolve(changeTracker));
        layoutDirection.end();
    }

    public LinkWriter(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
