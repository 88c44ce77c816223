/*
 * Drives the payment screen. It decides whether a card or saved-card form must be shown first,
 * reacts to that form's success or failure, registers an unregistered card, and then hands
 * charging to ChargeExecutor. Results come back through the PaymentCallbacks overrides. Every
 * outcome reaches the UI only through the LiveData fields, which are posted with postValue so any
 * thread may update them. transactionModel is state shared with the executor and is both read and
 * changed here, while cardState holds the DCC outcome that handleCardResult reads right after
 * applying it.
 */
package ch.datatrans.payment

import ch.datatrans.payment.api.DCCShowMode
import ch.datatrans.payment.exception.AuthenticationException
import ch.datatrans.payment.exception.BackendException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import ch.datatrans.payment.paymentmethods.SavedCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Calendar

import kotlin.math.sqrt

internal class TransactionViewModel(
    internal val transactionModel: TransactionModel,
    preferencesRepository: PreferencesRepository,
) : ViewModel(), PaymentCallbacks {

    /**
     * Filled by handleCardResult from the card form details; its status decides whether the DCC
     * dialog or a direct charge follows.
     */
    internal val cardState: CreditCardDCCModel = CreditCardDCCModel()
    /**
     * Computed once at construction, so later changes to transactionModel.paymentMethods are not
     * reflected here.
     */
    internal val creditCardMethods = transactionModel.paymentMethods.filter { it.isCreditCard }
    private val dccPolicy = DccPolicy(preferencesRepository, transactionModel.options.dccConfig)

    /**
     * Plain LiveData rather than a single event, so the current dialog is kept for new observers;
     * posting null removes it.
     */
    internal val errorEvent = MutableLiveData<ErrorDialogContent?>()
    internal val authenticationEvent = SingleEventLiveData<AuthenticationException>()
    internal val finishedEvent = SingleEventLiveData<Unit>()
    internal val transactionEvent = SingleEventLiveData<TransactionModel>()
    internal val resultEvent = SingleEventLiveData<PaymentMethodResult>()
    internal val loadingEvent = MutableLiveData<Boolean>()
    internal val savedCardEvent = SingleEventLiveData<Unit>()
    internal val showCardEvent = SingleEventLiveData<Unit>()
    internal val paymentFormEvent = SingleEventLiveData<CardFormEvent>()

    /**
     * Kotlin initializes properties in declaration order, so the event fields above already exist
     * when this instance is handed to the executor as its PaymentCallbacks.
     */
    internal val chargeExecutor: ChargeExecutor = ChargeExecutor(transactionModel, this)

    internal fun showCardForm(
        paymentFormState: PaymentFormState,
        cardNumber: String,
        paymentMethodType: PaymentMethodType,
        isSavedPayment: Boolean,
    ) {

        // Turned off again by handleCardResult or handleRetryFailure, depending on which callback
        // the form invokes.
        loadingEvent.postValue(true)

        // Handle saved card or regular card logic
        var getMaskedNumber = if (!isSavedPayment) cardNumber else null
        // A new card passes its number as the masked number and a saved one passes its alias, so
        // exactly one of the two values is non-null.
        val resolvedAlias = if (isSavedPayment) cardNumber else null

        paymentFormEvent.postValue(
            CardFormEvent(
                paymentFormState,
                { details, showMode -> handleCardResult(details, showMode) },
                { error, showMode -> handleRetryFailure(error, showMode) },
                paymentMethodType,
                if (isSavedPayment) {
                    // Example: a saved card with a hidden mode configuration gets
                    // SAVED_PAYMENT_HIDDEN_MODE, while any new card gets CARD_HIDDEN_MODE.
                    if (transactionModel.hiddenModeConfiguration != null) {
                        ShowMode.SAVED_PAYMENT_HIDDEN_MODE
                    } else {
                        ShowMode.SAVED_PAYMENT
                    }
                } else {
                    ShowMode.CARD_HIDDEN_MODE
                },
                resolvedAlias,
                getMaskedNumber,
            )
        )
    }

    /**
     * Reached from startCharge when charging fails. The title depends on whether a saved method is
     * set, and dismissing the dialog turns the failure into an AuthenticationException event
     * carrying the resolved transaction ID.
     */
    internal fun showPaymentError(exception: Exception) {
        // Get transaction ID from BackendException if available, otherwise from model
        val transactionId = (exception as? BackendException)?.transactionId
            ?: transactionModel.transactionId

        // Show error dialog on failure
        errorEvent.postValue(
            ErrorDialogContent(
                titleRes = if (transactionModel.savedPaymentMethod != null) {
                    R.string.datatrans_sdk_error_title_payment
                } else {
                    R.string.datatrans_sdk_error_title_registration_failed
                },
                messageRes = R.string.datatrans_sdk_error_message_invalid_credit_card,
                onDismiss = { showAuthenticationFailure(exception, transactionId) },
            )
        )
    }

    /**
     * A freshly entered card takes priority over a saved one. Either one shows the form only when
     * merchantId is known and payData accepts the card type; otherwise charging starts at once.
     */
    internal fun selectPaymentMethod() {
        val savedCard = transactionModel.savedPaymentMethod
        val card = transactionModel.card
        val merchantId = transactionModel.payment?.merchantId
        // dccConfiguration is true only when the model has no transactionInfo.
        val paymentFormState = PaymentFormState(
            merchantId = merchantId,
            refno = transactionModel.refno,
            refno2 = transactionModel.refno2,
            dccConfiguration = transactionModel.transactionInfo == null,
        )
        if (card != null && merchantId != null && paymentFormState.payData(card.type)) {
            showCardForm(paymentFormState, card.number, card.type, false)
        } else if (savedCard != null && merchantId != null && paymentFormState.payData(savedCard.type)) {
            showCardForm(paymentFormState, savedCard.alias, savedCard.type, true)
        } else {
            startCharge()
        }
    }

    internal fun startCharge() {
        // Launched in viewModelScope, so the charge is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                charge()
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not shown to the user as a payment
                // error.
                throw e
            } catch (e: Exception) {
                // Any other failure, whether from card registration or from charging, ends in the
                // payment error dialog.
                showPaymentError(e)
            }
        }
    }

    internal fun showNoSecureConnection() {
        errorEvent.postValue(
            ErrorDialogContent(
                titleRes = R.string.datatrans_sdk_error_title_generic,
                messageRes = R.string.datatrans_sdk_error_message_no_secure_connection,
                onDismiss = { dismissErrorAndSignalClose() },
            )
        )
    }

    override fun onAuthenticationError(exception: AuthenticationException) {
        authenticationEvent.postValue(exception)
    }

    override fun showGenericError() {
        errorEvent.postValue(ErrorDialogContent(
            titleRes = R.string.datatrans_sdk_error_title_generic,
            messageRes = R.string.datatrans_sdk_error_message_connection_retry,
            onDismiss = { dismissErrorAndSignal() },
        ))
    }

    /**
     * Retry hands the same error back to the executor, and dismissing closes the screen.
     */
    override fun showConnectionError(connectionError: ConnectionError) {
        // Show connection error with retry option
        errorEvent.postValue(
            RetryableErrorDialogContent(
                titleRes = R.string.datatrans_sdk_error_title_generic,
                messageRes = R.string.datatrans_sdk_error_message_connection_retry,
                onRetry = { chargeExecutor.retry(connectionError) },
                onDismiss = { dismissErrorAndSignalRetry() }
            )
        )
    }

    // Dismisses the error dialog and signals that the screen is finished
    private fun dismissErrorAndSignal() {
        // The dialog is cleared first, then the finished signal is sent.
        errorEvent.postValue(null)
        finishedEvent.postValue(Unit)
    }

    private fun dismissErrorAndSignalRetry() {
        errorEvent.postValue(null)
        finishedEvent.postValue(Unit)
    }

    private fun dismissErrorAndSignalClose() {
        errorEvent.postValue(null)
        finishedEvent.postValue(Unit)
    }

    private fun launchRequest(request: suspend () -> Unit) {
        viewModelScope.launch {
            request()
        }
    }

    /**
     * Invoked by the card form on failure.
     */
    private fun handleRetryFailure(
        exception: Exception,
        showMode: ShowMode,
    ) {
        loadingEvent.postValue(false)

        // Only a PaymentFlowException stops the flow with a dialog. Visible forms get a plain
        // dialog, while hidden modes get a retry that runs selectPaymentMethod again from the
        // start.
        if (exception is PaymentFlowException) {
            if (showMode != ShowMode.CARD_HIDDEN_MODE && showMode != ShowMode.SAVED_PAYMENT_HIDDEN_MODE) {
                // Show error dialog and allow user to go back
                errorEvent.postValue(
                    ErrorDialogContent(
                        titleRes = R.string.datatrans_sdk_error_title_generic,
                        messageRes = R.string.datatrans_sdk_error_message_connection_retry,
                        onDismiss = { dismissErrorAndSignalRetry() }
                    )
                )
            } else {
                // Hidden modes offer a retry
                errorEvent.postValue(
                    RetryableErrorDialogContent(
                        titleRes = R.string.datatrans_sdk_error_title_generic,
                        messageRes = R.string.datatrans_sdk_error_message_connection_retry,
                        onRetry = { selectPaymentMethod() },
                        onDismiss = { dismissErrorAndSignalRetry() },
                    )
                )
            }
        } else {
            // Proceed with charge for other errors
            startCharge()
        }
    }

    /**
     * Requires merchantId on the model, because the !! throws inside the dismiss callback when it
     * is null.
     */
    private fun showAuthenticationFailure(exception: Exception, transactionId: String?) {
        // Clear any error dialog
        errorEvent.postValue(null)
        authenticationEvent.postValue(
            AuthenticationException(
                exception,
                transactionModel.merchantId!!,
                transactionId,
            ),
        )
    }

    /**
     * Invoked by the card form on success.
     */
    private fun handleCardResult(details: PaymentFormDetails, showMode: ShowMode) {
        loadingEvent.postValue(false)

        // Must run before the status check below, which reads the result stored here.
        cardState.applyDccResult(details)

        // If DCC is needed, handle it based on payment mode
        if (cardState.status == ChargeStatus.NEEDED) {
            when (showMode) {
                ShowMode.SAVED_PAYMENT, ShowMode.SAVED_PAYMENT_HIDDEN_MODE -> {
                    // For saved payment, the DCC show mode decides whether the dialog is shown
                    val alias = transactionModel.savedPaymentMethod!!.alias
                    // ALWAYS and NEVER decide directly, whereas SMART depends on the show count
                    // and the last-shown date stored for this alias.
                    val showSavedCardDialog = when (dccPolicy.mode) {
                        DCCShowMode.ALWAYS -> true
                        DCCShowMode.NEVER -> false
                        DCCShowMode.SMART -> {
                            // Shown when the count is a Fibonacci number, otherwise once 30 days have passed
                            val count = dccPolicy.getShowInfo(alias).showCount
                            // A number n is a Fibonacci number exactly when 5n² + 4 or 5n² − 4 is
                            // a perfect square. Example: count 3 gives 45, and 49 has root 7, so
                            // the dialog shows. Count 4 gives 80; neither 84 nor 76 is a square,
                            // so the date check decides.
                            val fiveSquared = count * 5 * count
                            val plusFour = fiveSquared + 4
                            // toInt truncates the root, so squaring it back matches only when the
                            // value is an exact square.
                            val plusRoot = sqrt(plusFour.toDouble()).toInt()
                            if (plusRoot * plusRoot == plusFour) {
                                true
                            } else {
                                val minusFour = fiveSquared - 4
                                val minusRoot = sqrt(minusFour.toDouble()).toInt()
                                if (minusRoot * minusRoot == minusFour) {
                                    true
                                } else {
                                    // The result is true when the stored last-shown date plus 30
                                    // days lies before the current time.
                                    val nextShow = Calendar.getInstance()
                                    nextShow.time = dccPolicy.dateFormat.parse(dccPolicy.getShowInfo(alias).lastShownDate)
                                    nextShow.add(Calendar.DATE, 30)
                                    nextShow.before(Calendar.getInstance())
                                }
                            }
                        }
                    }

                    if (showSavedCardDialog) {
                        // Only the DCC dialog is requested here; the charge does not start on this
                        // path.
                        savedCardEvent.postValue(Unit)
                    } else {
                        startCharge()
                    }
                }

                // This branch ignores the DCC show mode, unlike the saved-payment branch.
                ShowMode.CARD_HIDDEN_MODE -> {
                    // Hidden card form always shows the DCC dialog
                    savedCardEvent.postValue(Unit)
                }

                else -> {
                    // Other modes proceed directly with charge
                    startCharge()
                }
            }
        } else {
            // DCC not needed - proceed directly with charge
            startCharge()
        }
    }

    /**
     * When transactionInfo is present, any existing payment is replaced with a zero-amount one
     * built from it. The card is then registered through the payment processor, and the returned
     * alias and masked number are stored as a saved card. Both payment and card must be set by
     * then, or !! throws, which startCharge turns into a payment error.
     */
    private suspend fun saveSavedCard() {
        transactionModel.transactionInfo?.let {
            transactionModel.payment = Payment(
                amount = 0,
                currency = it.currencyCode,
                merchantId = it.merchantId,
                refno = it.refno,
                refno2 = it.refno2,
                refno3 = it.refno3,
                dccId = "",
            )
        }

        val payment = transactionModel.payment!!
        val card = transactionModel.card!!
        val response = ServiceLocator.paymentProcessor.process(payment.merchantId, card, transactionModel.options.values)
        transactionModel.addSavedCard(
            SavedCard(card.type, response.alias, card.expiryDate, response.maskedCardNumber, card.cardholder)
        )
    }

    // Registers the card first when needed, then charges
    private suspend fun charge() {
        // Registration runs before the charge so that a new card already has its saved entry when
        // chargeCard runs.
        if (!transactionModel.isRegistered) {
            saveSavedCard()
        }
        chargeExecutor.chargeCard()
    }

    /**
     * Posts the new model, then persists the saved method, if any, on the IO dispatcher so storage
     * work stays off the main thread.
     */
    override fun onTransactionChanged(model: TransactionModel) {
        transactionEvent.postValue(model)
        val storage = transactionModel.savedPaymentMethodStorage
        val savedPaymentMethod = transactionModel.savedPaymentMethod
        if (savedPaymentMethod != null) {
            viewModelScope.launch(Dispatchers.IO) {
                storage.save(savedPaymentMethod)
            }
        }
    }

    override fun onErrorStateChanged(errorState: ErrorDialogContent?) {
        errorEvent.postValue(errorState)
        // Only a non-null error also persists the saved method; clearing the dialog does not.
        if (errorState != null) {
            val storage = transactionModel.savedPaymentMethodStorage
            val savedPaymentMethod = transactionModel.savedPaymentMethod
            if (savedPaymentMethod != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    storage.save(savedPaymentMethod)
                }
            }
        }
    }

    override fun onResultChanged(result: PaymentMethodResult) {
        resultEvent.postValue(result)
    }

    public override fun onCleared() {
        // Signal that the screen is finished
        finishedEvent.postValue(Unit)
    }

    companion object {
        internal const val DEFAULT_FLAGS = 0
    }
}
