/*
 * Adapts static methods of cd to Kotlin's Function1. The action code chosen at construction picks
 * which overload receives the stored target and the argument, and the argument is cast to that
 * overload's parameter type.
 */
package com.cyletec;

import ch.datatrans.payment.exception.TransactionException;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PaymentCallback implements Function1 {

    public final int action;
    public final ch.datatrans.payment.cd target;

    public PaymentCallback(ch.datatrans.payment.cd cdVar, int i) {
        this.action = i;
        this.target = cdVar;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        ch.datatrans.payment.cd cdVar = this.target;
        // For example, action 2 with "x" calls cd.b(target, "x"). Any code outside 0 to 6 goes to
        // cd.c with a Unit, and an argument of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return ch.datatrans.payment.cd.a(cdVar, (TwBResult) obj);
            case 1:
                return ch.datatrans.payment.cd.a(cdVar, (String) obj);
            case 2:
                return ch.datatrans.payment.cd.b(cdVar, (String) obj);
            case 3:
                return ch.datatrans.payment.cd.a(cdVar, (Unit) obj);
            case 4:
                return ch.datatrans.payment.cd.b(cdVar, (Unit) obj);
            case 5:
                return ch.datatrans.payment.cd.a(cdVar, (TransactionException) obj);
            case 6:
                return ch.datatrans.payment.cd.a(cdVar, (ch.datatrans.payment.t4) obj);
            default:
                return ch.datatrans.payment.cd.c(cdVar, (Unit) obj);
        }
    }
}
