/*
 * Drives an external payment step. It builds an external-payment view model for the current
 * transaction, starts the payment flow on first creation, and relays that view model's LiveData
 * events to paymentFlow or to viewModel. When the view model emits a URL, it opens
 * ExternalProcessRelayActivity and, on return, hands the transaction model back to
 * paymentFlow.handle. Loading is shown from onCreate until onDestroy.
 */
package ch.datatrans.payment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ch.datatrans.payment.exception.TransactionException
import com.cyletec.b6
import kotlinx.coroutines.launch

internal class ExternalPaymentFragment : BaseFragment() {

    /**
     * The holder's current transaction is used only for the POST_FINANCE_PAY flow; for any other
     * flow, or when it is null, the transaction model of paymentFlow's current session is used.
     */
    private val viewModelLazy: Lazy<TransactionViewModel2> = viewModels(factoryProducer = {
        var transaction = TransactionHolder.currentTransaction
        if (TransactionHolder.flowType != FlowType.POST_FINANCE_PAY) {
            transaction = null
        }
        if (transaction == null) {
            transaction = paymentFlow.value.currentSession().transactionModel()
        }
        ExternalPaymentViewModelFactory(this, null, transaction)
    })

    private val resultLauncher = registerForActivityResult(b6(2), ::handleActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // show the loading indicator while this fragment is active
        viewModel.value.loading.postValue(true)

        observeViewModel()

        // A null bundle means first creation, so a recreated fragment does not start the payment
        // again.
        if (savedInstanceState == null) {
            // start the payment only if there is no payment reference yet
            if (TransactionHolder.currentTransaction?.reference == null) {
                lifecycleScope.launch {
                    paymentFlow.value.start()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModelLazy.value.run {
            main.observe(this@ExternalPaymentFragment, ::onPaymentUpdate)
            updates.observe(this@ExternalPaymentFragment, ::onPaymentFinished)
            errors.observe(this@ExternalPaymentFragment, ::onPaymentError)
            externalUrl.observe(this@ExternalPaymentFragment, ::startExternalProcess)
            resumeEvent.observe(this@ExternalPaymentFragment, ::resumePayment)
            reloadEvent.observe(this@ExternalPaymentFragment, ::reloadPayment)
            backEvent.observe(this@ExternalPaymentFragment, ::postBackEvent)
        }
    }

    private fun onPaymentUpdate(result: TransactionResult?) {
        if (result != null) {
            viewModel.value.successEvent.postValue(result)
        } else {
            viewModel.value.successEvent.postValue(null)
        }
    }

    private fun onPaymentFinished(ignored: Unit) {
        paymentFlow.value.handle(viewModelLazy.value.transactionModel())
    }

    private fun onPaymentError(e: TransactionException) {
        paymentFlow.value.handleError(viewModelLazy.value.transactionModel(), e)
    }

    private fun startExternalProcess(url: String) {
        // The header is marked started before the relay activity is launched.
        viewModelLazy.value.transactionModel().header.started = true
        val intent = Intent(requireContext(), ExternalProcessRelayActivity::class.java)
        // The URL goes through a static holder rather than the intent, so it must be set before
        // launching.
        RelayUrlHolder.url = url
        resultLauncher.a(intent)
    }

    private fun resumePayment(ignored: Unit) {
        paymentFlow.value.resume(viewModelLazy.value)
    }

    private fun reloadPayment(ignored: Unit) {
        paymentFlow.value.reload()
    }

    private fun postBackEvent(ignored: Unit) {
        viewModel.value.finishEvent.postValue(Unit)
    }

    /**
     * The returned ActivityResult is not inspected; the transaction model is handled the same way
     * as in onPaymentFinished.
     */
    private fun handleActivityResult(result: ActivityResult) {
        paymentFlow.value.handle(viewModelLazy.value.transactionModel())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the loading flag posted in onCreate.
        viewModel.value.loading.postValue(false)
    }
}
