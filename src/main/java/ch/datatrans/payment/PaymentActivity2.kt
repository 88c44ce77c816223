/*
 * Hosts the transaction flow for a TransactionViewModel. It reports its visibility to the shared
 * view model and starts initialization on a first launch when there is no transaction id yet. It
 * also relays the view model's LiveData events to the coordinator and shared view models. Intents
 * from the view model are started through an activity result launcher, and the returned result
 * code decides whether the transaction completes or the screen is dismissed.
 */
package ch.datatrans.payment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.PaymentMethodType
import kotlinx.coroutines.launch

internal class PaymentActivity2 : PaymentPlaceholder() {

    /**
     * Created lazily on first access, which happens in observeViewModel during onCreate, using the
     * factory from createTransactionHandler.
     */
    private val transactionViewModel: TransactionViewModel by viewModels(
        ownerProducer = { this }, factoryProducer = { createTransactionHandler() })

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onActivityResult)

    private fun observeViewModel() {
        this.transactionViewModel.complete.observe(this, ::onPaymentComplete)
        this.transactionViewModel.error.observe(this, ::onTransactionError)
        this.transactionViewModel.launchIntent.observe(this, ::launchIntent)
        this.transactionViewModel.result.observe(this, ::postResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.sharedViewModel.visible.postValue(true)
        this.observeViewModel()

        // Runs only on a fresh start (no saved state) and while the current transaction has no id,
        // so recreation does not repeat initialization.
        if (savedInstanceState == null && TransactionState.transaction?.transactionId == null) {
            val initializer = this.transactionViewModel.initializer
            val requestExecutor = initializer.requestExecutor
            val paymentMethodType = initializer.paymentMethodType
            requestExecutor.scope.launch {
                requestExecutor.execute(false, paymentMethodType) { initializer.initialize() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.sharedViewModel.visible.postValue(false)
    }

    private fun createTransactionHandler(): ViewModelProvider.Factory {
        // The Swish transaction is used only while the state is SWISH and that transaction is
        // non-null; otherwise the store's current transaction is used.
        return (TransactionState.transaction
            .takeIf { TransactionState.state == SwishState.SWISH }
            ?: this.coordinatorViewModel.transactionStore().current())
            .let {
                TransactionViewModelFactory4(this, null, it)
            }
    }

    private fun onPaymentComplete(onPaymentComplete: Unit) {
        this.sharedViewModel.dismiss.postValue(Unit)
    }

    private fun onTransactionError(error: TransactionException) {
        this.coordinatorViewModel.failTransaction(this.transactionViewModel.currentTransaction(), error)
    }

    /**
     * A failed launch is reported to the view model as a Swish error rather than propagating out
     * of the observer.
     */
    private fun launchIntent(intent: Intent) {
        try {
            this.resultLauncher.launch(intent)
        } catch (e: Exception) {
            this.transactionViewModel.handleError(e, PaymentMethodType.SWISH)
        }
    }

    private fun postResult(result: ContinuationTransactionInfo?) {
        // Both branches post the value unchanged, so a null result reaches continuation as null.
        when {
            result != null -> this.sharedViewModel.continuation.postValue(result)
            else -> this.sharedViewModel.continuation.postValue(null)
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        when {
            // -1 is Activity.RESULT_OK; any other code, such as a cancel, dismisses the screen
            // without completing the transaction.
            result.resultCode == -1 ->
                this.coordinatorViewModel.completeTransaction(this.transactionViewModel.currentTransaction())
            else -> this.sharedViewModel.dismiss.postValue(Unit)
        }
    }
}
