package com.cyletec

import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionException

/**
 * Written from its caller (UserFacingException.isDatatransError): a transaction failure counts as a
 * Datatrans error when the Datatrans backend reported it.
 */
object DatatransErrors {
    @JvmStatic
    fun isDatatransError(error: TransactionException): Boolean = error.cause is BackendException
}
