/*
 * Supplies ViewModelProvider with a TransactionViewModel built from the held model and repository.
 */
package ch.datatrans.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory for creating TransactionViewModel instances with the necessary dependencies
 */
internal class TransactionViewModelFactory(
    private val transactionModel: TransactionModel,
    private val preferencesRepository: PreferencesRepository,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast is sound because this check ensures T is TransactionViewModel or a
        // supertype of it; any other class is rejected.
        return if (modelClass.isAssignableFrom(TransactionViewModel::class.java)) {
            TransactionViewModel(transactionModel, preferencesRepository) as T
        } else {
            throw IllegalStateException("Check failed.")
        }
    }
}
