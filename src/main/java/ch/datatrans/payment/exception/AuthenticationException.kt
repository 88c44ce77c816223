package ch.datatrans.payment.exception

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * The payment could not be authenticated.
 */
class AuthenticationException : TransactionException {

    var merchantId: String? = null
        private set

    constructor(cause: Exception, paymentMethodType: PaymentMethodType?, transactionId: String?) :
        super(cause.message, cause, paymentMethodType, transactionId)

    constructor(cause: Exception, merchantId: String, transactionId: String?) :
        super(cause.message, cause, null, transactionId) {
        this.merchantId = merchantId
    }
}
