/*
 * Maps a failed payment-method registration from the Datatrans SDK to a user-facing error.
 * fromTransactionException fills in the title, message and client code. For CEMBRA_PAY it also
 * stores the backend error code, authorization code and transaction id in private fields. The
 * instance methods read those fields to decide on retry, detect address errors and build the
 * explanation link, so they only carry values after that factory has run.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.datatrans.payment.exception.AppNotInstalledException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.features.SbbSwissPassApplication as FeatureAwareApplication
import ch.sbb.mobile.android.vnext.R.string as ResStrings

class PaymentMethodRegistrationUserFacingException : UserFacingException() {

    private var errorCode: String? = null
    private var transactionId: String? = ""
    private var authorizationCode: String? = null

    fun isRetryableError(): Boolean {
        // Only the codes 8, 11 and 13 forbid a retry. A null code, which every non-CEMBRA_PAY
        // failure leaves, counts as retryable.
        return !(errorCode == "8" || errorCode == "11" || errorCode == "13")
    }

    fun isCembraPayTransaction(): Boolean {
        // False when throwable is unset or is not a TransactionException.
        return (throwable as? TransactionException)?.paymentMethodType == PaymentMethodType.CEMBRA_PAY
    }

    fun isAddressError(): Boolean {
        return errorCode == "4" || errorCode == "10"
    }

    /**
     * The application context must be the FeatureAwareApplication, otherwise the cast throws. The
     * method picks the production or test host, adds the simple language tag, and passes
     * authorizationCode as req and transactionId as res. A null authorizationCode is written as
     * the text null.
     */
    fun buildExplanationIntent(context: Context): Intent {
        val url = "${if ((context.applicationContext as FeatureAwareApplication).isProductionEnvironment()) {
            "https://cembrapay.ch"
        } else {
            "https://ext-test.cembrapay.ch"
        }}/${context.getString(ResStrings.language_tag_simple)}/sbb/explanation?req=$authorizationCode&res=$transactionId"
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    companion object {
        /**
         * Returns the base type, so callers must cast to reach isRetryableError and the other
         * instance checks. The missing-app case is matched before the payment type, so it applies
         * even for CEMBRA_PAY.
         */
        fun fromTransactionException(exception: TransactionException): UserFacingException {
            return PaymentMethodRegistrationUserFacingException().apply {
                throwable = exception
                val cause = exception.cause
                when (exception) {
                    is AppNotInstalledException -> {// TWINT App not installed
                        clientErrorCode = "TWT-4004"
                        titleResId = ResStrings.payment_method_twint_not_installed_title
                        messageResId = ResStrings.payment_method_twint_not_installed_message
                    }

                    else -> {
                        if (exception.paymentMethodType == PaymentMethodType.CEMBRA_PAY) {
                            transactionId = exception.transactionId ?: ""
                            (cause as? BackendException)?.let { backendException ->
                                errorCode = backendException.info["byjunoAcqErrorCode"] as String?
                                authorizationCode = backendException.info["byjunoAcqAuthorizationCode"] as String?
                            }
                            // Monthly billing
                            errorCode?.let { clientErrorCode = "CEM-$it" }
                            titleResId = ResStrings.error_generic_title
                            // Any code without its own message, including null, falls back to the
                            // credit-rating text. For example, code 4 gives client code CEM-4, the
                            // invalid-address message and isAddressError true.
                            messageResId = when (errorCode) {
                                "8" -> ResStrings.payment_method_monthly_billing_error_under_legal_age
                                "4" -> ResStrings.payment_method_monthly_billing_error_invalid_address
                                "10" -> ResStrings.payment_method_monthly_billing_error_cannot_identify_at_address
                                "11" -> ResStrings.payment_method_monthly_billing_error_outside_ch
                                "13" -> ResStrings.payment_method_monthly_billing_error_system_maintenance
                                else -> ResStrings.payment_method_monthly_billing_error_credit_rating
                            }
                        } else {
                            // A backend cause with error code -1003 gives DTR-1003; any other
                            // cause, or a null code, gives DTR-8000.
                            val dtrErrorCode =
                                (cause as? BackendException)?.errorCode?.let { "DTR-${Math.abs(it)}" }
                                    ?: "DTR-8000"

                            clientErrorCode = dtrErrorCode

                            titleResId = ResStrings.registration_title_zahlungsmittel
                            messageResId = if (exception.isThreeDSecureError()) {
                                ResStrings.payment_registration_error_3dsecure
                            } else {
                                ResStrings.registration_label_zahlungsmittle_failed
                            }
                        }
                    }
                }

                exception.message
            }
        }
    }
}
