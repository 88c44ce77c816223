/*
 * Creates view models that need a SavedStateHandle together with the shared TransactionModel. The
 * only class it can build is TransactionViewModel2; any other requested class fails with
 * IllegalStateException.
 */
package ch.datatrans.payment

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class TransactionViewModelFactory3(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val transactionModel: TransactionModel
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The cast holds because modelClass passed the isAssignableFrom check, meaning it is
     * TransactionViewModel2 or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return when {
            modelClass.isAssignableFrom(TransactionViewModel2::class.java) -> TransactionViewModel2(transactionModel, handle)
            else -> error("Check failed.")
        } as T
    }
}
