/*
 * Holds card entry state for the payment form and decides what happens once input is done, reading
 * all values from the global PaymentState. startSession clears CVV, expiry and DCC state whenever
 * the card number differs from the last one seen, then continues in a coroutine on the main
 * dispatcher. evaluateNextStep picks one outcome: a DCC prompt, a DCC lookup through
 * tokenizationRequest whose callbacks re-enter handleResult or handleFailure, the CVV alone for
 * CVV-only cards, or a full Card from buildCard.
 */
package ch.datatrans.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.datatrans.payment.api.tokenization.PCIPTokenization
import ch.datatrans.payment.api.tokenization.PCIPTokenizationRegistry
import ch.datatrans.payment.paymentmethods.Card
import ch.datatrans.payment.paymentmethods.CardExpiryDate
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentViewModel4 : ViewModel() {
    var supportedBrands: List<PaymentMethodType> = emptyList()

    val tokenization: PCIPTokenization? = PCIPTokenizationRegistry.getTokenization()

    /**
     * True only when a tokenization exists and it carries a CVV-only card.
     */
    val isCvvOnlyCard: Boolean
        get() = tokenization?.cvvOnlyCard != null

    /**
     * Starts as a list holding just the default length.
     */
    val cardLengths = MutableLiveData(listOf(CardDefaults.defaultLength))
    val pendingCard = MutableLiveData<PaymentMethodType?>()
    val pendingError = MutableLiveData<Exception?>()
    val pendingSelection = MutableLiveData<Any?>()
    val loading = MutableLiveData<Boolean>()
    val dccRequest = SingleEventLiveData<DccRequestType>()
    val cardResult = MutableLiveData<Card?>()
    val cvvResult = MutableLiveData<String?>()
    val encryptedCard = MutableLiveData<Card?>()
    val dialog = MutableLiveData<MessageDialog?>()
    val tokenizationRequest = SingleEventLiveData<TokenizationRequest>()

    fun startSession(shouldReset: Boolean) {
        // A different card number invalidates the entered CVV, expiry and DCC data.
        if (PaymentState.cardInput.number != PaymentState.lastCardNumber) {
            // Recorded first, so later calls with the same number keep the values the user
            // entered.
            PaymentState.lastCardNumber = PaymentState.cardInput.number
            val cvvState = PaymentState.cvvState
            cvvState.confirmed = false
            cvvState.cvv = ""
            val expiryState = PaymentState.expiryState
            expiryState.expiry = ""
            val dccState = PaymentState.dccState
            dccState.currencyCode = ""
            dccState.formattedAmount = ""
            dccState.amount = -1L
            dccState.rate = ""
            dccState.markup = ""
            dccState.status = ChargeStatus.NOT_NEEDED
            dccState.accepted = false
            dccState.declined = false
        }

        // The session coroutine runs on the main dispatcher whatever thread calls this.
        viewModelScope.launch(Dispatchers.Main) { startSessionCoroutine(shouldReset) }
    }

    fun buildCard() {
        val result = this.cardResult
        // Throws IllegalStateException when expiry or CVV is invalid, so callers must validate
        // first.
        check(PaymentState.expiryState.isValid() && PaymentState.cvvState.isValid())
        val cardInput = PaymentState.cardInput
        val paymentMethodType = cardInput.brandInfo.paymentMethodType
        val cardNumber = cardInput.number
        val expiry = PaymentState.expiryState.expiry
        // Expiry is read as four digits, month first. Example: "0927" gives month 9 and year 27; a
        // string of any other length makes the !! on the year throw.
        val month = (if (expiry.length >= 2) expiry.take(2).toIntOrNull() else null)!!
        val expiryForYear = PaymentState.expiryState.expiry
        val year = (if (expiryForYear.length == 4) expiryForYear.takeLast(2).toIntOrNull() else null)!!
        result.postValue(
            Card(
                paymentMethodType,
                cardNumber,
                CardExpiryDate(month, year),
                PaymentState.cvvState.cvv,
            )
        )
    }

    fun evaluateNextStep() {
        val dccSettings = PaymentState.dccSettings
        when {
            // Branch order matters: a pending DCC decision wins, then a new DCC lookup, then the
            // CVV-only path, then the full card.
            PaymentState.dccState.status == ChargeStatus.NEEDED ->
                this.dccRequest.postValue(DccRequestType.DCC)

            // A lookup is requested only when DCC settings have entries, support the card's brand,
            // and the last status was ERROR.
            dccSettings?.entries != null &&
                dccSettings.isSupported(PaymentState.cardInput.brandInfo.paymentMethodType) &&
                PaymentState.dccState.status == ChargeStatus.ERROR -> {
                // loading stays true until handleResult or handleFailure posts false.
                this.loading.postValue(true)
                val cardInput = PaymentState.cardInput
                this.tokenizationRequest.postValue(
                    TokenizationRequest(
                        dccSettings,
                        { result: CreditCardDCCResult, mode: CardDetailsInputType -> handleResult(result, mode) },
                        { error: Exception, mode: CardDetailsInputType -> handleFailure(error, mode) },
                        cardInput.brandInfo.paymentMethodType,
                        CardDetailsInputType.CARD,
                        null,
                        cardInput.number,
                    )
                )
            }

            this.isCvvOnlyCard -> {
                check(PaymentState.cvvState.isValid())
                this.cvvResult.postValue(PaymentState.cvvState.cvv)
            }

            else ->
                buildCard()
        }
    }

    private fun clearError() {
        this.dialog.postValue(null)
    }

    private fun handleFailure(error: Exception, mode: CardDetailsInputType) {
        this.loading.postValue(false)
        when {
            // A PaymentFlowException shows a dialog whose only action clears it; any other error
            // carries on without DCC by building the card.
            error is PaymentFlowException -> this.dialog.postValue(MessageDialog(
                R.string.datatrans_sdk_error_title_generic,
                R.string.datatrans_sdk_error_message_connection_retry,
                { clearError() }))

            else -> this.buildCard()
        }
    }

    private fun handleResult(result: CreditCardDCCResult, mode: CardDetailsInputType) {
        this.loading.postValue(false)
        // The DCC state is updated first, so the status tested below comes from this result.
        PaymentState.dccState.applyDccResult(result)

        when {
            PaymentState.dccState.status == ChargeStatus.NEEDED ->
                this.dccRequest.postValue(DccRequestType.DCC)

            else -> this.buildCard()
        }
    }
}
