/*
 * Maps PaymentMethodType ordinals to case numbers: 1 for CEMBRA_PAY, 2 for POST_FINANCE_CARD and 0
 * for every other type.
 */
package com.cyletec;

import ch.datatrans.payment.paymentmethods.PaymentMethodType;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$ch$datatrans$payment$paymentmethods$PaymentMethodType;

    static {
        int[] ordinals = new int[PaymentMethodType.values().length];
        try {
            ordinals[PaymentMethodType.CEMBRA_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinals[PaymentMethodType.POST_FINANCE_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        // The table is published only after both entries are set; a constant absent at run time
        // leaves its slot at 0.
        $SwitchMap$ch$datatrans$payment$paymentmethods$PaymentMethodType = ordinals;
    }
}
