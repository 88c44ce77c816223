/*
 * Pairs a payment method type with card details, which may be null.
 */
package ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model

import ch.datatrans.payment.PaymentMethodType

data class PaymentMethodModel(
    val paymentMethodType: PaymentMethodType,
    val creditCardModel: CreditCardModel?
)
