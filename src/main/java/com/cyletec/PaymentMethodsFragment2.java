package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

public interface PaymentMethodsFragment2 {
    default void onDismissed() {
    }

    void onPaymentMethodSelected(PaymentMethodType paymentMethodType);
}
