/*
 * Turns payment failures during a purchase into user-facing errors, using factory functions only.
 * Cancellation and an explicit payment failure get fixed texts. Exceptions are routed by
 * fromException: Datatrans transaction failures go through fromTransactionException, and
 * everything else goes through the general UserFacingException mapping. fromTransactionException
 * classifies by exception type first, then by the type of its cause, and finally by payment
 * method.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

import ch.datatrans.payment.exception.AppNotInstalledException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import javax.net.ssl.SSLException
import ch.sbb.mobile.android.vnext.R.string as ResStrings

class PaymentProcessUserFacingException : UserFacingException() {
    companion object {
        fun createPaymentFailed(): UserFacingException {
            return PaymentProcessUserFacingException().apply {
                titleResId = ResStrings.error_ticket_paymentfailed_short
                messageResId = ResStrings.error_ticket_paymentfailed_authorization_cc
                // Unlike cancellation and the connection cases, this failure offers no retry and
                // sets neither a throwable nor a client code.
                hasRetry = false
            }
        }

        /**
         * The payment was cancelled in the Datatrans flow: the purchase ends as a failed payment,
         * with retry allowed. No throwable or client code is set.
         */
        fun forCancellation(): UserFacingException {
            return PaymentProcessUserFacingException().apply {
                titleResId = ResStrings.error_ticket_paymentfailed_short
                messageResId = ResStrings.error_ticket_paymentfailed_longer
                hasRetry = true
            }
        }

        /**
         * A failed payment step: Datatrans transaction failures get their payment mapping, any other
         * failure the general one.
         */
        fun fromException(exception: Exception): UserFacingException =
            if (exception is TransactionException) fromTransactionException(exception) else UserFacingException.fromThrowable(exception)

        /**
         * Same mapping as fromTransactionException.
         */
        fun fromError(exception: TransactionException): UserFacingException = fromTransactionException(exception)

        fun fromTransactionException(exception: TransactionException): UserFacingException {
            return PaymentProcessUserFacingException().apply {
                throwable = exception
                val dtrErrorCode: String?

                val cause = exception.cause
                // Branch order matters here. A missing app is checked on the exception itself
                // before any cause is examined. Only a cause that is none of the SSL, certificate,
                // unknown-host or timeout types reaches the payment-method mapping. All four early
                // branches allow a retry.
                when {
                    exception is AppNotInstalledException -> { // TWINT App not installed
                        titleResId = ResStrings.payment_method_twint_not_installed_title
                        messageResId = ResStrings.payment_method_twint_not_installed_message
                        clientErrorCode = "TWT-4004"
                        hasRetry = true
                    }

                    // SSL and certificate problems share client code VXA-7002 and the
                    // connection-check message.
                    cause is SSLException || cause is CertificateException -> {
                        titleResId = ResStrings.payment_failed_alert_title
                        messageResId = ResStrings.check_internet_connection_alert_message
                        clientErrorCode = "VXA-7002"
                        hasRetry = true
                    }

                    cause is UnknownHostException -> {
                        titleResId = ResStrings.error_ticket_paymentfailed_short
                        messageResId = ResStrings.error_ticket_paymentfailed_longer
                        clientErrorCode = "VXA-7004"
                        hasRetry = true
                    }

                    cause is SocketTimeoutException -> {
                        titleResId = ResStrings.error_ticket_paymentfailed_short
                        messageResId = ResStrings.error_ticket_paymentfailed_longer
                        clientErrorCode = "VXA-7003"
                        hasRetry = true
                    }

                    else -> {
                        // hasRetry is not assigned in this branch, so it keeps the value the
                        // instance already has.
                        titleResId = ResStrings.error_ticket_paymentfailed_short

                        // Only CEMBRA_PAY and POST_FINANCE_CARD get their own message; every other
                        // method gets the generic longer text.
                        messageResId = when (exception.paymentMethodType) {
                            PaymentMethodType.CEMBRA_PAY -> {
                                ResStrings.error_ticket_paymentfailed_monthly_billing_long
                            }

                            PaymentMethodType.POST_FINANCE_CARD -> {
                                ResStrings.error_ticket_paymentfailed_authorization_postfinance
                            }

                            else -> {
                                ResStrings.error_ticket_paymentfailed_longer
                            }
                        }

                        // Unlike the registration mapping, the backend error code is used
                        // directly. A BackendException cause with code -2001 yields DTR-2001, and
                        // any other cause yields DTR-8000.
                        dtrErrorCode = (cause as? BackendException)
                            ?.let {
                                "DTR-${Math.abs(it.errorCode)}"
                            }
                            ?: "DTR-8000"

                        clientErrorCode = dtrErrorCode
                    }
                }

                exception.message
            }
        }
    }
}
