/*
 * Function0 that calls one of two static methods of N5 on the stored source when invoked: kind 0
 * calls N5.b, every other kind calls N5.a, and the result is returned unchanged.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import ch.datatrans.payment.N5;

public final class KindedSupplier implements Function0 {
    public final int kind;
    public final N5 source;

    public KindedSupplier(N5 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        N5 source = this.source;
        switch (i) {
            case 0:
                return N5.b(source);
            default:
                return N5.a(source);
        }
    }
}
