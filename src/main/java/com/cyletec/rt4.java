/*
 * Three-argument callable whose f ignores its own state and calls call on the rt4 held in i.n's
 * current value, then returns Unit; B and s both expose the same st4.
 */
package com.cyletec;

import kotlin.Unit;

public final class rt4 extends yu4 implements ss3 {
    public final st4 i;

    public rt4(st4 i) {
        this.i = i;
    }

    @Override
    public final av4 B() {
        return this.i;
    }

    @Override
    public final Object f(Object first, Object second, Object third) {
        ((rt4) this.i.n.getValue()).call(first, second, third);
        return Unit.INSTANCE;
    }

    @Override
    public final tu4 s() {
        return this.i;
    }
}
