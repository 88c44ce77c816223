package ch.datatrans.payment.api

import ch.datatrans.payment.paymentmethods.GooglePayConfig

/**
 * Options of one transaction, set by the app before it starts the transaction.
 */
class TransactionOptions {
    /** Use the test environment of the payment backend. */
    var isTesting: Boolean = false

    /** Report critical errors to the app without showing a dialog first. */
    var suppressCriticalErrorDialog: Boolean = false

    /** The URL scheme other apps (TWINT, PostFinance ...) return to. */
    var appCallbackScheme: String? = null

    var useCertificatePinning: Boolean = true

    var googlePayConfig: GooglePayConfig? = null
}
