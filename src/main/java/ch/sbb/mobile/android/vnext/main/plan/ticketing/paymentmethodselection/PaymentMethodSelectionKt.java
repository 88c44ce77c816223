/*
 * Helpers that read the current SelectedPaymentMethod held in an a69 state.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection;

import com.cyletec.a69;

public abstract class PaymentMethodSelectionKt {
    /**
     * asB2B throws NullPointerException on a null value and ClassCastException on a non-B2B value;
     * isB2B simply returns false in both cases.
     */
    public static final SelectedPaymentMethod.B2B asB2B(a69 state) {
        state.getClass();
        SelectedPaymentMethod value = (SelectedPaymentMethod)state.getValue();
        value.getClass();
        return (SelectedPaymentMethod.B2B)value;
    }

    public static final boolean isB2B(a69 state) {
        state.getClass();
        return (SelectedPaymentMethod)state.getValue() instanceof SelectedPaymentMethod.B2B;
    }
}
