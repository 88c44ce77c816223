/*
 * Hosts the Vipps payment flow. It obtains a VippsPaymentViewModel and forwards its message, input
 * and error streams to the shared view model and the error handler. It launches
 * ExternalProcessRelayActivity for each url the view model emits and reports that activity's
 * outcome to the error handler as success or cancel. onCreate raises the shared loading flag and
 * onDestroy lowers it.
 */
package ch.datatrans.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class PaymentActivity : BaseTransactionActivity() {

    private val viewModelDelegate: Lazy<VippsPaymentViewModel> = viewModels {
        // The current transaction's model is used only when its payment method is VIPPS;
        // otherwise, or when that model is null, the model from the transaction store is taken
        // instead.
        var transactionModel = CurrentTransaction.transactionModel
        if (CurrentTransaction.paymentMethodType != PaymentMethodType.VIPPS) {
            transactionModel = null
        }
        if (transactionModel == null) {
            transactionModel = errorHandler.value.transactionStore().currentModel()
        }
        TransactionViewModelFactory(this, null, transactionModel)
    }

    /**
     * Registered as a property initializer so the launcher exists before the component is started,
     * as the activity result API requires. RESULT_OK reports success with the view model's
     * transaction model, and every other result code reports a cancel.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            errorHandler.value.onSuccess(viewModelDelegate.value.transactionModel)
        } else {
            errorHandler.value.onCancel()
        }
    }

    private fun observeViewModel() {
        viewModelDelegate.value.getMessageLive()
            .observe(
                this
            ) { navigationEvent ->
                if (navigationEvent != null) {
                    sharedViewModel.value.navigationEventLiveData.postValue(navigationEvent)
                } else {
                    sharedViewModel.value.navigationEventLiveData.postValue(null)
                }
            }
        viewModelDelegate.value.getKeyLive()
            .observe(
                this
            ) {
                sharedViewModel.value.inputRequestedLiveData.postValue(Unit)
            }
        viewModelDelegate.value.getJobLive()
            .observe(
                this
            ) { exception ->
                errorHandler.value.onError(
                    viewModelDelegate.value.transactionModel,
                    exception
                )
            }
        // The url is put into ExternalProcessRelayActivity.url before launch, so it is already set
        // when the intent is handed to the launcher.
        viewModelDelegate.value.getRelayIntentLive()
            .observe(
                this
            ) { url ->
                val intent = Intent(requireContext(), ExternalProcessRelayActivity::class.java)
                ExternalProcessRelayActivity.url = url
                launcher.launch(intent)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel.value.loadingLiveData
            .postValue(true)
        observeViewModel()
        // A restored fragment or an already started transaction is not started again.
        if (savedInstanceState == null) {
            if (CurrentTransaction.transactionModel?.redirectUrl == null) {
                // lifecycleScope cancels the start if this component's lifecycle is destroyed
                // first.
                lifecycleScope.launch {
                    viewModelDelegate.value.startTransaction()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel.value.loadingLiveData
            .postValue(false)
    }
}
