/*
 * Defers one of two operations on a stored processor until invoked: kind 0 calls C7.a with the
 * stored argument, any other kind calls C7.b, and the result is returned unchanged.
 */
package com.cyletec;

import ch.datatrans.payment.C7;
import kotlin.jvm.functions.Function0;

public final class PaymentInvoker2 implements Function0 {
    public final int kind;
    public final C7 payment;
    public final String argument;

    public PaymentInvoker2(C7 paymentProcessor, String str, int i) {
        this.kind = i;
        this.payment = paymentProcessor;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.argument;
        C7 paymentProcessor = this.payment;
        switch (i) {
            case 0:
                return C7.a(paymentProcessor, str);
            default:
                return C7.b(paymentProcessor, str);
        }
    }
}
