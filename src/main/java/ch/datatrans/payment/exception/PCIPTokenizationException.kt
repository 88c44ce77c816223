package ch.datatrans.payment.exception

/**
 * A card could not be tokenized.
 */
class PCIPTokenizationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
