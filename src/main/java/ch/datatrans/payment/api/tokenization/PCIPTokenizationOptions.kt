package ch.datatrans.payment.api.tokenization

/**
 * Options of one card tokenization.
 */
class PCIPTokenizationOptions {
    /** Use the test environment of the payment backend. */
    var isTesting: Boolean = false
}
