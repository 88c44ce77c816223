/*
 * Defers one of seven static w8 calls on a stored payment value until invoke is called, choosing
 * which call by the selector given at construction.
 */
package com.cyletec;

import ch.datatrans.payment.w8;
import kotlin.jvm.functions.Function0;

public final class PaymentCallSupplier implements Function0 {
    public final int selector;

    public final w8 payment;

    public PaymentCallSupplier(w8 payment, int selector) {
        this.selector = selector;
        this.payment = payment;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        w8 payment = this.payment;
        switch (selector) {
            case 0:
                return w8.d(payment);
            case 1:
                return w8.e(payment);
            case 2:
                return w8.b(payment);
            case 3:
                return w8.a(payment);
            case 4:
                return w8.f(payment);
            case 5:
                return w8.c(payment);
            // Any selector outside 0 to 5, including negative ones, falls through to w8.g.
            default:
                return w8.g(payment);
        }
    }
}
