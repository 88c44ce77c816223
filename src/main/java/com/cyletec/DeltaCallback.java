/*
 * Function1 adapter that reads its argument as a Float delta, subtracts it from field a of the
 * shared mz7 holder and passes the updated field to the wrapped callback, returning Unit; the same
 * steps run whatever kind holds.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DeltaCallback implements Function1 {
    public final int kind;
    public final mz7 holder;
    public final Function1 callback;

    public DeltaCallback(mz7 holder, Function1 callback, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        mz7 holder = this.holder;
        Function1 callback = this.callback;
        // Unboxing needs a non-null Float; because the holder is shared, deltas from repeated
        // calls keep accumulating in it.
        float delta = ((Float) obj).floatValue();
        switch (kind) {
            case 0:
                holder.a -= delta;
                callback.invoke(holder.a);
                return unit;
            default:
                holder.a -= delta;
                callback.invoke(holder.a);
                return unit;
        }
    }
}
