package ch.datatrans.payment

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * Shows the failures of payment work. The retry actions start the work again.
 */
internal interface PaymentHandler {
    fun showNoSecureConnection(retry: () -> Unit)

    fun showConnectionError(retry: () -> Unit)

    fun showConnectionErrorRetrying(retry: () -> Unit)

    fun handleError(e: Exception, paymentMethod: PaymentMethodType)
}
