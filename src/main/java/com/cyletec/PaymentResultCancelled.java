package com.cyletec;

/**
 * The result of a payment the user cancelled, beside SuccessResult and PaymentTransactionFailure;
 * it carries nothing, so one instance serves.
 */
public final class PaymentResultCancelled extends AbstractPlaceholder2 {
    public static final PaymentResultCancelled INSTANCE = new PaymentResultCancelled();

    private PaymentResultCancelled() {
    }
}
