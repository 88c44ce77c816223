/*
 * Wraps one of two static calls on ch.datatrans.payment.n so it runs later, when invoke is called.
 * The constructor stores a source, a payload and a kind.
 */
package com.cyletec;

import ch.datatrans.payment.Nb;
import kotlin.jvm.functions.Function0;

public final class DualActionInvoker implements Function0 {
    public final int kind;
    public final ch.datatrans.payment.n source;
    public final Nb payload;

    public DualActionInvoker(ch.datatrans.payment.n source, Nb payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Nb payload = this.payload;
        ch.datatrans.payment.n source = this.source;
        // A kind of 0 passes source and payload to n.b, and any other kind passes them to n.a, so
        // only 0 is distinguished.
        switch (kind) {
            case 0:
                return ch.datatrans.payment.n.b(source, payload);
            default:
                return ch.datatrans.payment.n.a(source, payload);
        }
    }
}
