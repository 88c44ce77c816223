// Stand-in for the Google Pay wallet (Play services' wallet API), which this build can't have:
// it reports Google Pay as not ready to pay unless a test sets readyToPay.
package ch.datatrans.payment.paymentmethods

object GooglePayWallet {

    /** What the wallet answers to isReadyToPay. */
    @Volatile
    @JvmStatic
    var readyToPay: Boolean = false

    /**
     * Whether the wallet can pay with one of the requested card networks (names as Google Pay
     * knows them, such as "VISA"), in the test or the production environment.
     */
    @JvmStatic
    fun isReadyToPay(allowedCardNetworks: List<String>, testEnvironment: Boolean): Boolean =
        readyToPay && allowedCardNetworks.isNotEmpty()
}
