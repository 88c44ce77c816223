package ch.datatrans.payment.paymentmethods

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What a Google Pay payment may use and what it asks the customer for. Built with [Builder].
 */
class GooglePayConfig private constructor(
    @get:JvmName("getSupportedNetworks\$lib_release")
    internal val supportedNetworks: List<PaymentMethodType>,
    @get:JvmName("getMerchantName\$lib_release")
    internal val merchantName: String,
    @get:JvmName("getAuthenticationMethods\$lib_release")
    internal val authenticationMethods: List<AuthenticationMethodType>,
    @get:JvmName("getAreCreditCardsAllowed\$lib_release")
    internal val areCreditCardsAllowed: Boolean,
    @get:JvmName("getArePrepaidCardsAllowed\$lib_release")
    internal val arePrepaidCardsAllowed: Boolean,
    @get:JvmName("getCustomLabel\$lib_release")
    internal val customLabel: String?,
    @get:JvmName("getCustomerInfoParameters\$lib_release")
    internal val customerInfoParameters: GooglePayCustomerInfoParameters,
    val isLargeButton: Boolean,
    val customerInfoCallback: CustomerInfoCallback?,
) {

    /**
     * The card authentication methods; their names are the values Google Pay expects.
     */
    enum class AuthenticationMethodType {
        PAN_ONLY,
        CRYPTOGRAM_3DS,
    }

    /**
     * Receives the customer details Google Pay returned. Throwing [ch.datatrans.payment.exception.GooglePayTransactionException]
     * stops the payment.
     */
    fun interface CustomerInfoCallback {
        fun onCustomerInfoReceived(customerInfo: GooglePayCustomerInfo)
    }

    class Builder(
        private val supportedNetworks: List<PaymentMethodType>,
        private val merchantName: String,
    ) {
        private var largeButton = false

        /**
         * Shows the large Google Pay button instead of the small one.
         */
        fun showLargeButton(): Builder = apply { largeButton = true }

        fun build(): GooglePayConfig = GooglePayConfig(
            supportedNetworks,
            merchantName,
            AuthenticationMethodType.entries,
            areCreditCardsAllowed = true,
            arePrepaidCardsAllowed = true,
            customLabel = null,
            customerInfoParameters = GooglePayCustomerInfoParameters(),
            isLargeButton = largeButton,
            customerInfoCallback = null,
        )
    }

    companion object {
        /**
         * Whether Google Pay can pay on this device with one of supportedNetworks. Networks that
         * Google Pay does not take, such as TWINT, are left out of the question.
         */
        suspend fun hasGooglePay(
            context: Context,
            supportedNetworks: List<PaymentMethodType>,
            authenticationMethods: List<AuthenticationMethodType>?,
            existingPaymentMethodRequired: Boolean,
            billingAddressRequired: Boolean,
            assuranceDetailsRequired: Boolean,
            isTesting: Boolean,
        ): Boolean = withContext(Dispatchers.IO) {
            val networks = supportedNetworks.mapNotNull { GOOGLE_PAY_NETWORKS[it] }
            GooglePayWallet.isReadyToPay(networks, isTesting)
        }

        private val GOOGLE_PAY_NETWORKS = mapOf(
            PaymentMethodType.VISA to "VISA",
            PaymentMethodType.MASTER_CARD to "MASTERCARD",
            PaymentMethodType.AMERICAN_EXPRESS to "AMEX",
            PaymentMethodType.JCB to "JCB",
            PaymentMethodType.DISCOVER to "DISCOVER",
        )
    }
}
