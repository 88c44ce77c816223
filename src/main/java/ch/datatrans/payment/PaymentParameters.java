/*
 * Immutable pair of a token and a categories string, compared, hashed and printed by both fields.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentParameters {
    public final String token;
    public final String categories;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaymentParameters) {
                PaymentParameters paymentParameters = (PaymentParameters) obj;
                return Intrinsics.areEqual(this.token, paymentParameters.token) && Intrinsics.areEqual(this.categories, paymentParameters.categories);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Token hash times 31 plus categories hash; for hashes 1 and 2 this gives 33.
        return this.categories.hashCode() + (this.token.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PaymentParameters(token=" + this.token + ", categories=" + this.categories + ')';
    }

    /**
     * getClass() rejects null for both arguments, which equals and hashCode rely on.
     */
    public PaymentParameters(String token, String categories) {
        token.getClass();
        categories.getClass();
        this.token = token;
        this.categories = categories;
    }
}
