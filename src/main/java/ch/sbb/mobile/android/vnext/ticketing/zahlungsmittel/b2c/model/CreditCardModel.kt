/*
 * Holds a full set of credit card details. The factory returns a model only when every input is
 * present.
 */
package ch.sbb.mobile.android.vnext.ticketing.zahlungsmittel.b2c.model

import ch.datatrans.payment.PaymentMethodType
import java.time.Month
import java.time.Year

data class CreditCardModel(
    val cardNumber: String,
    val expiryMonth: Month,
    val expiryYear: Year,
    val cvv: String,
    val paymentMethodType: PaymentMethodType
) {
    companion object {
        fun create(
            cardNumber: String?,
            expiryMonth: Month?,
            expiryYear: Year?,
            cvv: String?,
            paymentMethodType: PaymentMethodType?
        ): CreditCardModel? {
            // Each elvis `return null` leaves create before anything is built. So one missing
            // value, for example a null cvv, gives null rather than a partly filled model.
            return CreditCardModel(
                cardNumber = cardNumber ?: return null,
                expiryMonth = expiryMonth ?: return null,
                expiryYear = expiryYear ?: return null,
                cvv = cvv ?: return null,
                paymentMethodType = paymentMethodType ?: return null
            )
        }
    }
}
