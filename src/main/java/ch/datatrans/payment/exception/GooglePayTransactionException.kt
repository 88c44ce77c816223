package ch.datatrans.payment.exception

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * Thrown by the app's Google Pay customer info callback to stop the payment.
 */
class GooglePayTransactionException(message: String?) :
    TransactionException(message, null, PaymentMethodType.GOOGLE_PAY)
