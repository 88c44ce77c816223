package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

public interface PaymentMethodsFragment2 {
    default void onDismissed() {
    }

    void onPaymentMethodSelected(PaymentMethodType paymentMethodType);

    /**
     * The shared credit-card row of PaymentMethodsView (ClickDispatcher2 kind 24): it stands for
     * every credit-card type of the list, so each screen opens its own card form; a listener with
     * no card form (the edit-mode preview) does nothing.
     */
    default void onPaymentMethodClick() {
    }
}
