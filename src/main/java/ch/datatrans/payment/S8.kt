/*
 * Drives the PayPal step. onCreated either asks the service for a pairing id, when the transaction
 * has no alias, or signals readiness at once, and observers read the outcome through
 * getPairingIdLive and getReadyLive. Failures of the pairing request go to the inherited
 * errorLiveData rather than the pairing stream. Both onError overrides have empty bodies, and the
 * reset methods only post null to the inherited result and status streams.
 */
package ch.datatrans.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class PayPalPaymentViewModel(transactionModel: TransactionModel) : BasePaymentViewModel<String>(
    PaymentMethodType.PAY_PAL, transactionModel
), ErrorCallback {
    private val pairingIdLiveData = SingleEventLiveData<String>()
    private val readyLiveData = SingleEventLiveData<Unit>()
    private fun postPairingId(pairingId: String) {
        resetState()
        pairingIdLiveData.postValue(pairingId)
    }

    private fun requestPairingId() {
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared;
        // postValue hands the outcome over from whatever thread the call resumes on.
        viewModelScope.launch {
            try {
                postPairingId(ServiceLocator.get().requestPayPalPairingId(transactionInfo))
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    // Intentionally empty.
    private fun resetState() {}

    private fun postReady() {
        resetState()
        readyLiveData.postValue(Unit)
    }

    fun onCreated() {
        if (transactionInfo.alias == null) {
            requestPairingId()
        } else {
            postReady()
        }
    }

    override fun resetPairing() {
        resultLiveData.postValue(null)
    }

    fun setPairingId(pairingId: String) {
        transactionInfo.pairingId = pairingId
    }

    fun resetPairingState() {
        statusLiveData.postValue(null)
    }

    override fun onError(transactionId: String, parameters: Map<String, String>) {
    }

    override fun onError(exception: Exception) {
    }

    fun getReadyLive(): LiveData<Unit> {
        return readyLiveData
    }

    fun getPairingIdLive(): LiveData<String> {
        return pairingIdLiveData
    }
}
