/*
 * Turns failures from payment method registration into dialog content. Each subclass of this
 * sealed exception wraps its cause and supplies a title, a message and a reference code through
 * buildErrorContent. Callers can match exhaustively on the four kinds. The Byjuno kind also builds
 * a view intent for an explanation page from its stored transaction data.
 */
package ch.sbb.mobile.android.vnext.user.paymentMethod.error

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.datatrans.payment.BusinessException
import ch.datatrans.payment.PaymentMethodType
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.BuildFlavorFlags
import ch.sbb.mobile.android.vnext.common.ErrorDialogContent
import errors.ByjunoErrorContent

sealed class PaymentMethodRegistrationError(throwable: Throwable) : Exception(throwable) {
    abstract fun buildErrorContent(context: Context): ErrorDialogContent

    /**
     * Always shows the generic title with a fixed DTR reference, whatever the cause.
     */
    class ProcessError(throwable: Throwable) : PaymentMethodRegistrationError(throwable) {
        override fun buildErrorContent(context: Context): ErrorDialogContent {
            return ErrorDialogContent(
                R.string.error_generic_title,
                R.string.easy_ride_authentication_failed_alert_title,
                "DTR-8000",
                context
            )
        }
    }


    class BusinessError(private val businessException: BusinessException) :
        PaymentMethodRegistrationError(businessException) {

        /**
         * True when i() of the wrapped exception is one of these five card types.
         */
        private fun isThreeDSecureCard() = listOf(
            PaymentMethodType.VISA,
            PaymentMethodType.MASTERCARD,
            PaymentMethodType.AMEX,
            PaymentMethodType.DINERS,
            PaymentMethodType.MYONE
        ).contains(businessException.i())

        /**
         * Picks the 3D Secure message only when both the card-type check and the 1403 check match.
         * For example, 1403 with a type outside the list still gets the general failure message.
         * The reference code embeds h(), so h() = 1403 yields "DTR-1403".
         */
        override fun buildErrorContent(context: Context): ErrorDialogContent {
            // error code 1403 means 3DSecure error
            val message = if (isThreeDSecureCard() &&
                businessException.h() == 1403
            ) {
                R.string.payment_registration_error_3dsecure
            } else {
                R.string.registration_label_zahlungsmittle_failed
            }
            return ErrorDialogContent(
                R.string.registration_title_zahlungsmittel,
                message,
                "DTR-${businessException.h()}",
                context
            )
        }
    }

    /**
     * The content is fixed to the Twint-not-installed texts and code, whatever the wrapped
     * throwable is.
     */
    class TwintError(throwable: Throwable) : PaymentMethodRegistrationError(throwable) {
        override fun buildErrorContent(context: Context): ErrorDialogContent {
            return ErrorDialogContent(
                R.string.payment_method_twint_not_installed_title,
                R.string.payment_method_twint_not_installed_message,
                "TWT-4004",
                context
            )
        }
    }

    class ByjunoError(
        throwable: Throwable,
        private val acqResponseCode: String,
        private val transactionId: String,
        private val authorizationCode: String
    ) :
        PaymentMethodRegistrationError(throwable) {

        /**
         * Builds a VIEW intent to the explanation page under the given language tag.
         * authorizationCode is passed as req and transactionId as res. The host is chosen by
         * whether the build flavor is production.
         */
        fun buildExplanationIntent(simpleLanguageTag: String): Intent {
            val host = if (BuildFlavorFlags.isProduction)
                "https://byjuno.ch"
            else
                "http://ext-test-gw.byjuno.ch"

            return Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(
                    "$host/$simpleLanguageTag/sbb/explanation?req=$authorizationCode&res=$transactionId"
                )
            }
        }

        /**
         * Narrows the return type to ByjunoErrorContent, which Kotlin allows for overrides. The
         * content is built from acqResponseCode only.
         */
        override fun buildErrorContent(context: Context): ByjunoErrorContent {
            return ByjunoErrorContent(acqResponseCode, context)
        }
    }
}
