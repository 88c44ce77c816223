package com.cyletec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in written from its callers: the default tile click callback of the timetable tile grid,
 * which does nothing until a listener is set; kind is the lambda kind it was built with.
 */
public final class DefaultTileClickListener implements BooleanCallback, Function1<Object, Object> {
    public final int kind;

    public DefaultTileClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onValueChanged(boolean newValue) {
    }

    @Override
    public Object invoke(Object tile) {
        return Unit.INSTANCE;
    }
}
