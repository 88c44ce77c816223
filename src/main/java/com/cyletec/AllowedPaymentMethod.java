/*
 * Pairs a chosen payment method with the continuation to resume once it is allowed, as one
 * payment-method result value with equality, hashing and a readable string.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

public final class AllowedPaymentMethod extends PaymentMethodResult {
    public final SelectedPaymentMethod selectedPaymentMethod;
    public final PaymentContinuation continuation;

    public AllowedPaymentMethod(SelectedPaymentMethod selectedPaymentMethod, PaymentContinuation continuation) {
        super();
        // getClass() acts as a null check, so a null continuation throws NullPointerException
        // here; selectedPaymentMethod is stored without a check.
        continuation.getClass();
        this.selectedPaymentMethod = selectedPaymentMethod;
        this.continuation = continuation;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AllowedPaymentMethod) {
                AllowedPaymentMethod allowedPaymentMethod = (AllowedPaymentMethod) object;
                boolean selectedPayResult = this.selectedPaymentMethod.equals(allowedPaymentMethod.selectedPaymentMethod);
                if (selectedPayResult) {
                    // Continuations match by identity, not equals, so two results with equal
                    // methods but distinct continuation objects are unequal.
                    if (continuation == allowedPaymentMethod.continuation) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With selected hash h1 and continuation hash h2, the result is 31*h1 + h2.
        int hashCode = selectedPaymentMethod.hashCode() * 31;
        return continuation.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "Allowed(selectedPaymentMethod=" + selectedPaymentMethod + ", continuation=" + continuation + ")";
    }
}
