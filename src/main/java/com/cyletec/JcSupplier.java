/*
 * Zero-argument function that, when invoked, returns the result of one of three static Jc calls,
 * chosen by an integer kind.
 */
package com.cyletec;

import ch.datatrans.payment.Jc;
import kotlin.jvm.functions.Function0;

public final class JcSupplier implements Function0 {
    public final int kind;
    public final Jc jc;

    public JcSupplier(Jc jc, int kind) {
        this.kind = kind;
        this.jc = jc;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Jc jc = this.jc;
        // kind 0 calls g and 1 calls e; any other value, negatives included, falls through to f.
        switch (kind) {
            case 0:
                return Jc.g(jc);
            case 1:
                return Jc.e(jc);
            default:
                return Jc.f(jc);
        }
    }
}
