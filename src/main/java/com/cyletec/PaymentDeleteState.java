package com.cyletec;

/**
 * Progress of deleting a payment method, as the manage dialog shows it: nothing asked, the
 * confirmation requested, done, or failed; written from its callers.
 */
public enum PaymentDeleteState {
    NONE,
    REQUEST_RAISED,
    SUCCESS,
    ERROR
}
