/*
 * Wraps a holder as a two-argument function: B and s both return that holder, and invoke casts the
 * value of the holder's m field to ValueGetter and forwards both arguments to its call method.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public final class ValueGetter extends wu4 implements Function2 {
    public final su4 holder;

    public ValueGetter(su4 holder) {
        this.holder = holder;
    }

    @Override
    public final av4 B() {
        return this.holder;
    }

    // Delegates to the holder's lazily created getter.
    @Override
    public final Object invoke(Object scope, Object data) {
        return ((ValueGetter) this.holder.m.getValue()).call(scope, data);
    }

    @Override
    public final tu4 s() {
        return this.holder;
    }
}
