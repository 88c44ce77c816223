/*
 * Shared single instance that reads a value from argument slot 0 and a Function2 from slot 1, then
 * passes both to cons.apply.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public final class StoreOperation extends SpacingSpec {
    public static final StoreOperation INSTANCE = new StoreOperation(0, 2, 1);

    @Override
    public final void apply(OperationArgs layoutScope, Constraints2 cons, OperationWriter layoutDirection, MeasureContext orientation, IntegerListProvider subtractor) {
        Object value = layoutScope.getObject(0);
        // If slot 1 holds anything but a Function2, the cast throws ClassCastException.
        cons.apply((Function2) layoutScope.getObject(1), value);
    }

    public StoreOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
