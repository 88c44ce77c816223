package ch.datatrans.payment

/**
 * Receives the result of a web payment: the transaction id and all parameters of the URL the
 * flow ended on.
 */
fun interface RedirectResultListener {
    fun onRedirectResult(transactionId: String?, params: Map<String, Any>)
}
