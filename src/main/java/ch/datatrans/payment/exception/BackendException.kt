package ch.datatrans.payment.exception

/**
 * The payment backend answered with an error. errorCode is the backend's code, info the further
 * fields of its answer.
 */
class BackendException @JvmOverloads constructor(
    val errorCode: Int,
    message: String?,
    val transactionId: String? = null,
    val info: Map<String, Any?> = emptyMap(),
    val httpStatusCode: Int? = null,
) : Exception(message) {

    /**
     * True when the backend refused the request with HTTP 409 because the transaction was
     * already cancelled.
     */
    fun isHttpConflictCancelled(): Boolean = httpStatusCode == HTTP_CONFLICT

    private companion object {
        const val HTTP_CONFLICT = 409
    }
}
