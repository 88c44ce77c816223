package ch.datatrans.payment.exception

/**
 * The payment screen could not load its configuration.
 */
class InitializationException(message: String?, cause: Throwable? = null) :
    TransactionException(message, cause)
