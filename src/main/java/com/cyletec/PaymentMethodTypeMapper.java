/*
 * Maps a payment provider's method type to the app's PaymentMethodType by scanning the app entries
 * for one whose provider type is the same instance, and fails when no entry matches.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;

public final class PaymentMethodTypeMapper {
    public static PaymentMethodType toPaymentMethodType(final ch.datatrans.payment.paymentmethods.PaymentMethodType type) {
        final PaymentMethodType paymentMethodTypeOrNull = PaymentMethodType.getEntries().stream()
                .filter((item) -> item.getDatatransPaymentMethodType() == type)
                .findFirst()
                .orElse(null);

        // With no match an IllegalArgumentException names the identifier, or null for a null type;
        // if several entries match, the first in entry order wins.
        if (paymentMethodTypeOrNull == null) {
            throw new IllegalArgumentException(
                    "Mapping for DatatransPaymentMethodType " + (type != null ? type.getIdentifier() : null)
                            + " not found"
            );
        }
        return paymentMethodTypeOrNull;
    }
}
