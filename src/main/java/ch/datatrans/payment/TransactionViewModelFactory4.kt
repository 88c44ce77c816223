/*
 * Builds a TransactionViewModel tied to one TransactionModel. It passes the model's redirect
 * configuration and the SavedStateHandle from AbstractSavedStateViewModelFactory, so the view
 * model can keep state across process recreation; requests for other classes fail with
 * IllegalStateException.
 */
package ch.datatrans.payment

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class TransactionViewModelFactory4(
    owner: SavedStateRegistryOwner,
    expectedType: Bundle?,
    private val transactionModel: TransactionModel,
) : AbstractSavedStateViewModelFactory(owner, expectedType) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            modelClass.isAssignableFrom(TransactionViewModel::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                TransactionViewModel(this.transactionModel, this.transactionModel.options.redirectConfig, handle) as T
            }

            else -> error("Check failed.")
        }
    }
}
