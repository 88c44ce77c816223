/*
 * Immutable value holding one card number. Equality, hashing and the printed form all depend on
 * that number alone.
 */
package ch.datatrans.payment;

import kotlin.jvm.internal.Intrinsics;

public final class PaycardPaymentInfo {
    public final String cardNumber;

    public PaycardPaymentInfo(String str) {
        this.cardNumber = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaycardPaymentInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNumber, ((PaycardPaymentInfo) obj).cardNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which tolerates null, this dereferences cardNumber directly, so the
        // number must be non-null.
        return this.cardNumber.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is cardno, not the field name.
        return StringBuilderUtils.appendAndBuild(new StringBuilder("PaycardPaymentInfo(cardno="), this.cardNumber, ')');
    }
}
