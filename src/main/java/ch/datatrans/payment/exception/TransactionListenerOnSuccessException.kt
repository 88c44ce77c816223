package ch.datatrans.payment.exception

/**
 * The app's own success callback threw; the cause is what it threw.
 */
class TransactionListenerOnSuccessException(cause: Throwable) :
    TransactionException(cause.message, cause)
