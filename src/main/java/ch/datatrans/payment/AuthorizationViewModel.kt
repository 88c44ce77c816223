/*
 * Runs a payment or registration authorization on the view model scope and reports the outcome
 * through LiveData fields that the UI observes. startAuthorization wraps authorize, which picks
 * one of three backend requests (alias authorize, split authorize, or card registration through
 * registerCard). On success it stores the returned transaction id and any new alias in the shared
 * TransactionModel before posting authorizationCompleted. Failures become dialogs posted to
 * dialog; each dialog's clear callback either restarts startAuthorization or clears the dialog and
 * posts the wrapped AuthorizationException to authorizationError.
 */
package ch.datatrans.payment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ch.datatrans.payment.exception.AuthorizationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.exception.TransactionListenerOnSuccessException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedPaymentMethod
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.io.IOException
import javax.net.ssl.SSLException
import org.json.JSONObject

internal class AuthorizationViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the dialog to show, or null once it is cleared; every clear callback below posts null
     * before doing anything else.
     */
    val dialog = MutableLiveData<Any?>()
    /**
     * Receives the final AuthorizationException only after the user clears a failure dialog, never
     * straight from the catch blocks.
     */
    val authorizationError = SingleEventLiveData<AuthorizationException>()
    val authorizationCompleted = SingleEventLiveData<Unit>()
    val status = MutableLiveData<Any?>()
    val closeEvent = SingleEventLiveData<Unit>()

    /**
     * Entry point and also the retry path: both retry callbacks call it again with the same model,
     * so a transactionId stored by an earlier attempt is reused.
     */
    fun startAuthorization(transactionModel: TransactionModel) {
        this.viewModelScope.launch {
            try {
                authorize(transactionModel)
            } catch (e: CancellationException) {
                throw e
            } catch (e: SSLException) {
                showSecureConnectionError(transactionModel)
            } catch (e: IOException) {
                showConnectionRetry(transactionModel)
            } catch (e: Exception) {
                showAuthorizationError(
                    e,
                    transactionModel.isRegistration,
                    transactionModel.paymentMethodType!!,
                    transactionModel.transactionId,
                )
            }
        }
    }

    /**
     * Offers a retry: the dialog's callback clears it and calls startAuthorization again with the
     * same model.
     */
    fun showConnectionRetry(transactionModel: TransactionModel) {
        this.dialog.postValue(RetryDialog(
            R.string.datatrans_sdk_error_title_generic,
            R.string.datatrans_sdk_error_message_connection_retry,
            { onRetryRequested(transactionModel) },
        ))
    }

    /**
     * Clearing this dialog also restarts authorization, through showNoSecureConnection.
     */
    fun showSecureConnectionError(transactionModel: TransactionModel) {
        this.dialog.postValue(MessageDialog(
            title = R.string.datatrans_sdk_error_title_generic,
            message = R.string.datatrans_sdk_error_message_no_secure_connection,
            onClear = { showNoSecureConnection(transactionModel) },
        ))
    }

    fun showAuthorizationError(
        error: Exception,
        isRegistration: Boolean,
        paymentMethodType: PaymentMethodType,
        transactionId: String?,
    ) {
        // A TransactionListenerOnSuccessException never gets a dialog: its cause is rethrown out
        // of this method.
        error
            .takeIf { error is TransactionListenerOnSuccessException }
            ?.let { throw (it as TransactionListenerOnSuccessException).cause!! }
            ?: error

        // A BackendException's own transactionId wins; the passed-in id is used only when the
        // backend gave none.
        val exception = AuthorizationException(
            error,
            paymentMethodType,
            (error as? BackendException)?.transactionId ?: transactionId,
        )

        // Registration and payment failures differ only in their texts; both callbacks clear the
        // dialog and then post the exception to authorizationError.
        when {
            isRegistration -> {
                this.dialog.postValue(MessageDialog(
                    title = R.string.datatrans_sdk_error_title_registration_failed,
                    message = R.string.datatrans_sdk_error_message_authentication_failed_short,
                    onClear = { showConnectionError(exception) },
                ))
            }

            else -> {
                this.dialog.postValue(MessageDialog(
                    title = R.string.datatrans_sdk_error_title_payment,
                    message = R.string.datatrans_sdk_error_message_authorize_failed,
                    onClear = { onAuthorizationFailed(exception) },
                ))
            }
        }
    }

    /**
     * Chooses the request from the model. Example: a saved credit card takes the alias branch, and
     * so does a registration with a saved non-card method and no transactionId; a saved non-card
     * method that already has a transactionId falls to the else branch.
     */
    suspend fun authorize(transactionModel: TransactionModel) {
        val response: AuthorizeResponse
        val savedPaymentMethod = transactionModel.savedPaymentMethod
        if (savedPaymentMethod != null &&
            (savedPaymentMethod.type.isCreditCard ||
                transactionModel.isRegistration && transactionModel.transactionId == null)
        ) {
            val options = transactionModel.options
            // Split payment forces SPLIT mode regardless of the configured authorizationMode.
            val authorizationMode = if (options.splitPayment) AuthorizationMode.SPLIT else options.authorizationMode
            // cardAlias must be non-null on this path; the CVV is sent only when the model holds a
            // card.
            val request = AliasAuthorizeRequest(
                transactionModel.transactionId,
                transactionModel.cardAlias!!,
                savedPaymentMethod,
                authorizationMode,
                transactionModel.options.customParameters,
                transactionModel.options.deviceData,
                transactionModel.card?.cvv,
                transactionModel.externalReference,
                transactionModel.options.customerInfo,
                transactionModel.options.language,
                transactionModel.options.shippingInfo,
                transactionModel.options.billingInfo,
                transactionModel.additionalData,
            )
            val apiClient = PaymentStateRegistry.apiClient()
            response = apiClient.post(
                apiClient.endpoints.aliasAuthorizeUrl(),
                JsonRequest.create(apiClient.headerProvider.headers().toMutableMap(), request),
                false,
            ) as AuthorizeResponse
        } else {
            val options = transactionModel.options
            val splitPayment = options.splitPayment
            // With both split payment and split authorization, raw card input goes through
            // registerCard; otherwise the stored alias is sent as token params.
            if (splitPayment && options.splitAuthorization) {
                if (transactionModel.cardInputData != null) {
                    response = registerCard(transactionModel) as AuthorizeResponse
                } else {
                    // splitPayment is true inside this branch, so the mode here is always SPLIT.
                    val authorizationMode = if (splitPayment) AuthorizationMode.SPLIT else options.authorizationMode
                    val request = SplitAuthorizeRequest(
                        transactionModel.transactionId,
                        TokenParamsFactory.create(transactionModel.cardAlias!!, null),
                        savedPaymentMethod,
                        authorizationMode,
                        transactionModel.options.customParameters,
                        transactionModel.paymentMethodType!!,
                    )
                    val apiClient = PaymentStateRegistry.apiClient()
                    response = apiClient.post(
                        apiClient.endpoints.aliasAuthorizeUrl(),
                        JsonRequest.create(apiClient.headerProvider.headers().toMutableMap(), request),
                        false,
                    ) as AuthorizeResponse
                }
            } else {
                // Split payment without split authorization sends no request and reports
                // completion at once, leaving transactionId and the saved method unchanged.
                if (splitPayment) {
                    this.authorizationCompleted.postValue(Unit)
                    return
                }
                // registerCard returns Any?, so a response of another type fails this cast and
                // reaches the generic error dialog in startAuthorization.
                response = registerCard(transactionModel) as AuthorizeResponse
            }
        }

        // Only a non-null id replaces the stored one, so a response without an id keeps the
        // earlier transaction id.
        val transactionId = response.transactionId
        if (transactionId != null) {
            transactionModel.transactionId = transactionId
        }
        // A new alias returned by the backend is stored as a saved payment method.
        if (transactionModel.savedPaymentMethod == null && response.alias != null) {
            val paymentMethodType = transactionModel.paymentMethodType!!
            var boncardType = transactionModel.boncardType
            // parameters refers to this same mutable copy, so the paymentMethod default added
            // below is visible through it.
            val paymentData = response.paymentData.toMutableMap()
            var parameters: Map<String, Any?> = paymentData
            // A paymentMethod value sent by the backend is kept; the local type's identifier is
            // only a fallback.
            if (!parameters.containsKey("paymentMethod")) {
                paymentData["paymentMethod"] = paymentMethodType.identifier
            }
            // boncardType is kept only for BONCARD payments; for any other type it is dropped.
            if (boncardType == null || paymentMethodType != PaymentMethodType.BONCARD) {
                boncardType = null
            }
            // Without aliasCC no saved method is built and null is applied. Example: a BONCARD
            // response carrying aliasCC, with a known boncardType, yields JSON holding the payment
            // data, paymentMethod and boncardType.
            val savedMethod = if (paymentData["aliasCC"] != null) {
                if (boncardType != null) {
                    // The plus operator builds a new map, so boncardType goes into the JSON but
                    // not into paymentData.
                    parameters = parameters + ("boncardType" to boncardType.name)
                }
                SavedPaymentMethod.create(JSONObject(parameters).toString())
            } else {
                null
            }
            transactionModel.applySavedPaymentMethod(savedMethod)
        }
        // Reached only when no step above threw; under startAuthorization a thrown exception skips
        // this and goes to the error handling instead.
        this.authorizationCompleted.postValue(Unit)
    }

    /**
     * Clears the dialog and retries, the same steps as onRetryRequested.
     */
    private fun showNoSecureConnection(transactionModel: TransactionModel) {
        this.dialog.postValue(null)
        this.startAuthorization(transactionModel)
    }

    /**
     * Same steps as onAuthorizationFailed: the dialog is cleared before the error is posted.
     */
    private fun showConnectionError(error: AuthorizationException) {
        this.dialog.postValue(null)
        this.authorizationError.postValue(error)
    }

    private fun onRetryRequested(transactionModel: TransactionModel) {
        this.dialog.postValue(null)
        this.startAuthorization(transactionModel)
    }

    private fun onAuthorizationFailed(error: AuthorizationException) {
        this.dialog.postValue(null)
        this.authorizationError.postValue(error)
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Posts a card authorization to authorizeUrl. A stored alias is preferred; only without
         * one is raw cardInputData used, which must then be non-null. transactionId must also be
         * set, or the !! throws before any request is sent.
         */
        suspend fun registerCard(transactionModel: TransactionModel): Any? {
            val cardAlias = transactionModel.cardAlias
            val tokenParams = if (cardAlias != null) {
                TokenParamsFactory.create(cardAlias, null)
            } else {
                val cardInputData = transactionModel.cardInputData!!
                TokenParams(
                    cardInputData.cardNumber,
                    0,
                    cardInputData.holderName,
                    cardInputData.expiryMonth,
                    cardInputData.expiryYear,
                    cardInputData.cvc,
                    null,
                )
            }
            val options = transactionModel.options
            // The iDEAL flag goes into the request body and is also passed as the third argument
            // of post.
            val isIdeal = transactionModel.paymentMethodType == PaymentMethodType.IDEAL
            val request = SamsungPayBinData(
                transactionModel.transactionId!!,
                tokenParams.cardNumber,
                tokenParams.expiryMonth,
                tokenParams.expiryYear,
                tokenParams.cvc,
                options.authorizationMode,
                options.customParameters,
                transactionModel.fingerprint,
                isIdeal,
            )
            val apiClient = PaymentStateRegistry.apiClient()
            // Returns the untyped post result; callers cast it themselves.
            return apiClient.post(
                apiClient.endpoints.authorizeUrl(),
                JsonRequest.create(apiClient.headerProvider.headers().toMutableMap(), request),
                isIdeal,
            )
        }
    }
}
