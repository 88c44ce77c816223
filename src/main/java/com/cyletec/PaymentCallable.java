/*
 * Deferred call that, when invoked, passes the stored gateway, payment method and result callback
 * to one of three static fa methods, picked by variant.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import ch.datatrans.payment.paymentmethods.PaymentMethodType;

public final class PaymentCallable implements Function0 {
    public final PaymentMethodType paymentMethod;
    public final ResultCallback callback;
    public final ch.datatrans.payment.ga gateway;
    /**
     * 0 selects fa.b, 1 selects fa.c, and any other value falls through to fa.a.
     */
    public final int variant;

    public PaymentCallable(ch.datatrans.payment.ga gatewayClient, PaymentMethodType paymentMethodType, ResultCallback resultCallback, int i) {
        this.variant = i;
        this.gateway = gatewayClient;
        this.paymentMethod = paymentMethodType;
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke() {
        // The value from the chosen fa method becomes the result of invoke unchanged.
        switch (this.variant) {
            case 0:
                return ch.datatrans.payment.fa.b(this.gateway, this.paymentMethod, this.callback);
            case 1:
                return ch.datatrans.payment.fa.c(this.gateway, this.paymentMethod, this.callback);
            default:
                return ch.datatrans.payment.fa.a(this.gateway, this.paymentMethod, this.callback);
        }
    }
}
