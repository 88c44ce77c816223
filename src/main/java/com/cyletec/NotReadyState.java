/*
 * Check-in state that always reports not ready, carrying final details and an
 * invalid-payment-method flag, with value equality over both.
 */
package com.cyletec;

public final class NotReadyState extends CheckInState {

    public final NotReadyDetails details;
    public final boolean hasInvalidPaymentMethod;

    public NotReadyState(NotReadyDetails details, boolean hasInvalidPaymentMethod) {
        this.details = details;
        this.hasInvalidPaymentMethod = hasInvalidPaymentMethod;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise both fields must match, and details must be
        // non-null, since equals and hashCode call methods on it.
        if (this != other) {
            if (other instanceof NotReadyState) {
                NotReadyState notReadyState = (NotReadyState) other;
                if (details.equals(notReadyState.details) && hasInvalidPaymentMethod ==
                        notReadyState.hasInvalidPaymentMethod) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: details hashing to 2 with the flag true gives 2 * 31 + 1231 = 1293.
        return Boolean.hashCode(this.hasInvalidPaymentMethod) + this.details.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "NotReady(details=" + details + ", hasInvalidPaymentMethod=" + hasInvalidPaymentMethod + ")";
    }
}
