/*
 * Drives a Google Pay payment. requestGooglePayPayment builds a PaymentDataRequest from the
 * payment, or else from the transaction info, and posts it on requestEvents. onGooglePayResult
 * then takes the activity result: it passes the customer info to the configured callback, pulls a
 * GooglePayToken out of the returned JSON and authenticates it through the payment processor
 * inside viewModelScope. The token and the processor result are held in pendingPayment and
 * authResult, so storeSavedGooglePay can build a SavedGooglePay either at once or later, when
 * CardAuthenticator reports back through the PaymentCallbacks overrides. Most failures become
 * dialogs on dialogEvents whose actions clear the dialog and post to errorEvents or completed.
 */
package ch.datatrans.payment

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import ch.datatrans.payment.exception.AuthenticationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.GooglePayTransactionException
import ch.datatrans.payment.exception.TechnicalException
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.GooglePayCustomerInfo
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedCard
import ch.datatrans.payment.paymentmethods.SavedGooglePay

import com.cyletec.JsonMapper2
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest

import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

import javax.net.ssl.SSLException

import kotlinx.coroutines.launch

/**
 * Handles Google Pay interaction and authentication.
 */
internal class GooglePayViewModel(
    transactionModel: TransactionModel
) : BasePaymentViewModel<PaymentDataRequest>(PaymentFlowType.GOOGLE_PAY, transactionModel), PaymentCallbacks {

    /**
     * Carries payment methods handed in through postResult; observers reach it through
     * getResultEvents.
     */
    private val resultEvents = SingleEventLiveData<PaymentMethod>()
    /**
     * Set before authentication starts; its description is copied into the SavedGooglePay.
     */
    private var pendingPayment: GooglePayToken? = null
    /**
     * The latest processor result. storeSavedGooglePay reads the alias, token and card fields from
     * it, including when it is reached later through handleTransactionReady.
     */
    private var authResult: AuthResult? = null
    /**
     * Receives this view model as its callbacks, so its outcomes return through the override
     * methods below.
     */
    private val authenticator = CardAuthenticator(transactionModel, this)

    fun getResultEvents(): SingleEventLiveData<PaymentMethod> = resultEvents

    fun requestGooglePayPayment() {
        val googlePayConfig = transactionModel.options.googlePayConfig
        // Without a Google Pay configuration no request can be built, so a technical error dialog
        // is shown and nothing is posted.
        if (googlePayConfig == null) {
            raiseTechnicalError(String.format("%s payments have to be configured via the TransactionOptions.", "Google Pay"))
            return
        }

        try {
            // Token parameters come from the payment when one is set; otherwise transactionInfo
            // must be set, because the !! throws before the JSONException handler can apply.
            val paymentDataRequestJson = GooglePayRequestBuilder(googlePayConfig).buildPaymentDataRequest(
                transactionModel.payment?.let { TokenParamsFactory.fromPayment(it, null) }
                    ?: transactionModel.transactionInfo!!.let {
                        TokenParams(it.amount, 0, it.aliasId, it.currency, it.merchantId, it.refno, null)
                    })

            // The JSON is parsed again into the wallet request object, and an observer of
            // requestEvents launches it.
            requestEvents.postValue(PaymentDataRequest.fromJson(paymentDataRequestJson.toString()))
        } catch (e: JSONException) {
            e.printStackTrace()
            raiseTechnicalError()
        }
    }

    /**
     * Branches on the activity result code; each branch posts to exactly one outcome stream.
     */
    suspend fun onGooglePayResult(resultCode: Int, intent: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Progress is shown before parsing and the network call start.
                progressEvents.postValue(true)

                // A null intent or missing payment data leaves gpc null, which ends in the generic
                // technical error.
                val pd = intent?.let { PaymentData.getFromIntent(it) }

                val gpc = if (pd == null) {
                    null
                } else {
                    val pbe = pd.toJson()

                    val gpci = JsonMapper2().fromJson(GooglePayCustomerInfo::class.java, pbe)

                    // The customer-info callback can reject the payment by throwing
                    // GooglePayTransactionException; authentication then never starts and only the
                    // error dialog is posted.
                    try {
                        transactionModel.options.googlePayConfig?.customerInfoCallback?.onCustomerInfoReceived(gpci)
                    } catch (e: GooglePayTransactionException) {
                        postGooglePayError(e)
                        return
                    }

                    try {
                        // Expects paymentMethodData with tokenizationData.token, info.cardDetails
                        // and description; if any key is missing, JSONException turns the result
                        // into null.
                        val paymentMethodData = JSONObject(pbe).getJSONObject("paymentMethodData")

                        val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
                        val token = Objects.requireNonNull(tokenizationData.getString("token"))

                        val info = paymentMethodData.getJSONObject("info")

                        GooglePayToken(
                            token,
                            info.getString("cardDetails"),
                            paymentMethodData.getString("description")
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                }

                if (gpc != null) {
                    pendingPayment = gpc

                    // The coroutine is launched rather than awaited, so this suspend function
                    // returns before authentication finishes.
                    viewModelScope.launch {
                        try {
                            val paymentData = transactionModel.payment?.let {
                                PaymentRequestData(it.accountId, it.aliasId, it.amount, it.currency, it.merchantId, it.refno)
                            } ?: PaymentRequestFactory.fromTransactionInfo(transactionModel.transactionInfo!!)
                            // Fields come from the payment when present; otherwise transactionInfo
                            // must be non-null.
                            authResult = ServiceLocator.getPaymentProcessor().authenticate(paymentData, pendingPayment!!, PaymentMethodType.GOOGLE_PAY)
                            // An already authenticated result is saved at once. Otherwise the card
                            // authenticator continues with the transaction id and expiry date.
                            if (authResult?.authenticated == true) {
                                storeSavedGooglePay(authResult!!.transactionId)
                            } else {
                                authenticator.authenticate(authResult!!.transactionId, authResult!!.expiryDate)
                            }
                        } catch (e: SSLException) {
                            postStartWalletRequest(StartWalletRequestReference(this@GooglePayViewModel))
                        } catch (e: PaymentFlowException) {
                            showConnectionRetry()
                        } catch (e: Exception) {
                            showAuthenticationFailure(e)
                        }
                    }
                } else {
                    raiseTechnicalError()
                }
            }
            AutoResolveHelper.RESULT_ERROR -> {
                progressEvents.postValue(true)

                // A missing status gives code -1, so the message ends in ", error code: -1".
                val status = intent?.getParcelableExtra<Status>("com.google.android.gms.common.api.AutoResolveHelper.status")
                val statusCode = status?.statusCode ?: -1

                raiseTechnicalError(code = statusCode)
            }
            Activity.RESULT_CANCELED -> {
                // A cancelled sheet completes the flow without posting any error.
                completed.postValue(Unit)
            }
            else -> {
                // Any other result code throws IllegalStateException.
                error("Unexpected result from Google Pay request received")
            }
        }
    }

    override fun handleTransactionReady(transactionModel: TransactionModel) {
        // A missing transaction id is stored as an empty string.
        storeSavedGooglePay(transactionModel.transactionId ?: "")
    }

    override fun showConnectionRetry() {
        // Retry starts the wallet request again from scratch; dismissing it clears the dialog and
        // completes.
        dialogEvents.postValue(RetryDialog(
            R.string.datatrans_sdk_error_title_generic,
            R.string.datatrans_sdk_error_message_connection_retry,
            ::requestGooglePayPayment,
            { clearAndNotify() }))
    }

    override fun showConnectionRetryFor(retryAction: RetryAction) {
        // Retry runs the suspending action inside viewModelScope, because the dialog callback
        // itself is not suspending.
        dialogEvents.postValue(RetryDialog(
            R.string.datatrans_sdk_error_title_generic,
            R.string.datatrans_sdk_error_message_connection_retry,
            { viewModelScope.launch { retryAction() } },
            { clearAndComplete() }))
    }

    override fun postDialog(fh: FactoryHolder) {
        dialogEvents.postValue(fh)
    }

    override fun postAuthenticationError(pae: AuthenticationException) {
        errorEvents.postValue(pae)
    }

    override fun postResult(pm: PaymentMethod) {
        resultEvents.postValue(pm)
    }

    override fun notifyCompleted() {
        completed.postValue(Unit)
    }

    /**
     * Must run after authResult is set. A missing alias or pseudonym token becomes an empty
     * string. A SavedCard is built only when cardType is present, so a result with a null cardType
     * yields a SavedGooglePay with a null card. The transaction id is stored before success is
     * posted, so observers see it.
     */
    private fun storeSavedGooglePay(transactionId: String) {
        val cardAlias = authResult?.alias ?: ""
        val pseudonymToken = authResult?.pseudonymToken ?: ""
        var savedCard: SavedCard? = null
        if (authResult?.cardType != null) {
            savedCard = SavedCard(
                authResult!!.cardType!!,
                cardAlias,
                authResult!!.expiryDate,
                authResult!!.maskedCardNumber,
                null
            )
        }

        val savedGooglePay = SavedGooglePay(
            cardAlias,
            savedCard,
            pseudonymToken,
            pendingPayment?.description
        )
        transactionModel.setSavedGooglePay(savedGooglePay)
        transactionModel.transactionId = transactionId
        successEvents.postValue(Unit)
    }

    /**
     * With the default message and code 7, the text becomes "Google Pay Error, error code: 7";
     * with a null code, the suffix is dropped.
     */
    private fun raiseTechnicalError(message: String? = "Google Pay Error", code: Int? = null) {
        showAuthenticationFailure(TechnicalException(
            message + if (code == null) "" else ", error code: $code",
            null,
            PaymentMethodType.GOOGLE_PAY,
            transactionModel.transactionId))
    }

    private fun postGooglePayError(googlePayTransactionException: GooglePayTransactionException) {
        // The wrapped action runs only when the dialog triggers it; it then clears the dialog and
        // posts the exception.
        dialogEvents.postValue(ErrorWrapper.wrap { postGooglePayFailure(googlePayTransactionException) })
    }

    private fun postGooglePayFailure(googlePayTransactionException: GooglePayTransactionException) {
        dialogEvents.postValue(null)
        errorEvents.postValue(googlePayTransactionException)
    }

    private fun showAuthenticationFailure(e: Exception) {
        val action = { postTransactionError(e) }
        // The dialog text depends on whether transactionModel carries authentication; either way,
        // the action posts the error.
        if (transactionModel.authentication != null) {
            dialogEvents.postValue(FactoryHolder(
                R.string.datatrans_sdk_error_title_generic,
                R.string.datatrans_sdk_error_message_authentication_failed,
                action))
        } else {
            dialogEvents.postValue(FactoryHolder(
                R.string.datatrans_sdk_error_title_registration_failed,
                R.string.datatrans_sdk_error_message_authentication_failed_short,
                action))
        }
    }

    private fun clearAndComplete() {
        dialogEvents.postValue(null)
        completed.postValue(Unit)
    }

    private fun clearAndNotify() {
        dialogEvents.postValue(null)
        completed.postValue(Unit)
    }

    private fun postTransactionError(e: Exception) {
        dialogEvents.postValue(null)

        // TransactionExceptions pass through unchanged. Any other exception is wrapped, and the
        // wrapper takes the transaction id from a BackendException when it has one, or else from
        // the model.
        errorEvents.postValue(when (e) {
            is TransactionException -> e
            else -> AuthenticationException(
                e,
                PaymentMethodType.GOOGLE_PAY,
                (e as? BackendException)?.transactionId ?: transactionModel.transactionId
            )
        })
    }

    companion object {

        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val RESULT_CANCELED = 0
    }
}
