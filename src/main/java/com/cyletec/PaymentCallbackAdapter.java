/*
 * Function1 that hands the stored c7 instance and the argument to a static c7.a overload picked by
 * kind: 0 takes a String, 1 a TransactionException, 2 a t4, and any other kind a Unit. An argument
 * of another type throws ClassCastException.
 */
package com.cyletec;

import ch.datatrans.payment.c7;
import ch.datatrans.payment.exception.TransactionException;
import ch.datatrans.payment.t4;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaymentCallbackAdapter implements Function1 {
    public final int kind;
    public final c7 gateway;

    public PaymentCallbackAdapter(c7 componentHost, int i) {
        this.kind = i;
        this.gateway = componentHost;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return c7.a(this.gateway, (String) obj);
            case 1:
                return c7.a(this.gateway, (TransactionException) obj);
            case 2:
                return c7.a(this.gateway, (t4) obj);
            default:
                return c7.a(this.gateway, (Unit) obj);
        }
    }
}
