package ch.datatrans.payment.exception

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * An unexpected failure inside the payment flow.
 */
class TechnicalException @JvmOverloads constructor(
    message: String?,
    cause: Throwable?,
    paymentMethodType: PaymentMethodType? = null,
    transactionId: String? = null,
) : TransactionException(message, cause, paymentMethodType, transactionId)
