package ch.datatrans.payment.exception

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * The payment could not be authorized.
 */
class AuthorizationException(
    cause: Exception,
    paymentMethodType: PaymentMethodType?,
    transactionId: String?,
) : TransactionException(cause.message, cause, paymentMethodType, transactionId)
