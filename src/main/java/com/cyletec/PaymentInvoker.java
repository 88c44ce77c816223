/*
 * Defers a payment call as a Kotlin Function0: the constructor stores the client, payment method
 * and three loosely typed arguments, and invoke passes them to one of three C7.a overloads picked
 * by index.
 */
package com.cyletec;

import ch.datatrans.payment.C7;
import ch.datatrans.payment.Q5;
import ch.datatrans.payment.W8;
import ch.datatrans.payment.Y8;
import ch.datatrans.payment.paymentmethods.PaymentMethodType;
import kotlin.jvm.functions.Function0;

public final class PaymentInvoker implements Function0 {
    public final int index;
    public final C7 client;
    public final Object arg1;
    public final PaymentMethodType method;
    public final Object arg2;
    public final Object arg3;

    public PaymentInvoker(C7 client, Object arg1, PaymentMethodType method, Object arg2, Object arg3, int index) {
        this.index = index;
        this.client = client;
        this.arg1 = arg1;
        this.method = method;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        // Casts follow the index, so arguments whose types do not match the chosen overload throw
        // ClassCastException at invoke time, not at construction.
        return switch (this.index) {
            case 0 -> C7.a(this.client, (Y8) this.arg1, this.method, (Q5) this.arg2, this.arg3);
            case 1 -> C7.a(this.client, (W8) this.arg1, this.method, (Q5) this.arg2, (String) this.arg3);
            default -> C7.a(this.client, (String) this.arg1, this.method, (String) this.arg2, (String) this.arg3);
        };
    }
}
