package ch.datatrans.payment.api

import ch.datatrans.payment.exception.TransactionException

/**
 * Receives the outcome of a transaction. Only success must be handled; errors and cancels are
 * ignored unless overridden.
 */
fun interface TransactionListener {
    fun onTransactionSuccess(result: TransactionSuccess)

    fun onTransactionError(exception: TransactionException) {}

    fun onTransactionCancel(reason: String) {}
}
