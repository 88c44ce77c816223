package ch.datatrans.payment.exception

import ch.datatrans.payment.paymentmethods.PaymentMethodType

/**
 * A transaction failed. Carries the payment method and the transaction id where known; the
 * failure behind it, such as a [BackendException], is the cause.
 */
open class TransactionException(
    message: String?,
    cause: Throwable? = null,
    val paymentMethodType: PaymentMethodType? = null,
    val transactionId: String? = null,
) : Exception(message, cause) {

    /**
     * True when the backend refused the card's 3-D Secure check (error code 1403).
     */
    fun isThreeDSecureError(): Boolean =
        (cause as? BackendException)?.let { Math.abs(it.errorCode) == THREE_D_SECURE_ERROR_CODE } ?: false

    private companion object {
        const val THREE_D_SECURE_ERROR_CODE = 1403
    }
}
