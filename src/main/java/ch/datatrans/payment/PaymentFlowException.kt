package ch.datatrans.payment

/**
 * The connection to the payment backend failed during a payment step; the step can be retried.
 */
class PaymentFlowException(message: String?, cause: Throwable? = null) : Exception(message, cause)
