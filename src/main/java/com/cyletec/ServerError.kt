package com.cyletec

/**
 * A SwissPass client request that failed: the response it returned (error code and messages) and
 * the name of the operation. report() writes it to the error log.
 */
class ServerError(
    val response: AuthResponse,
    val operation: String,
) : Exception("$operation failed (${response.errorCode}): ${response.developerErrorMessage}") {

    val code: Int
        get() = response.errorCode

    fun report() {
        ErrorLogger.log(message.toString())
    }
}
