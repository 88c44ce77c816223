package ch.sbb.mobile.android.vnext.common.exceptions

/**
 * Exception thrown when a database operation fails.
 */
class DbOperationException(message: String? = null, cause: Throwable? = null) :
    IllegalStateException(message, cause)
