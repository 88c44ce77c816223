package ch.datatrans.payment

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * Tells whether a payment method can be offered on this device, for example because the app it
 * needs is installed.
 */
interface PaymentMethodAvailability {
    val type: PaymentMethodType

    suspend fun isAvailable(): Boolean
}
