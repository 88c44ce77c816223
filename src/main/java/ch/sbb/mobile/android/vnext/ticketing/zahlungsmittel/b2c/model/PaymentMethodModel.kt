package ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model

import ch.datatrans.payment.w_2

/**
 * Nothing here ties creditCardModel's presence to paymentMethodType, so callers must handle null.
 */
data class PaymentMethodModel(
    val paymentMethodType: w_2,
    val creditCardModel: CreditCardModel?
)
