/*
 * Builds a PayPalPaymentViewModel around the stored TransactionModel for any requested class it
 * can be assigned to, and throws IllegalStateException for any other class.
 */
package ch.datatrans.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class PayPalViewModelFactory(private val transactionModel: TransactionModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PayPalPaymentViewModel::class.java)) {
            return PayPalPaymentViewModel(transactionModel) as T
        }
        throw IllegalStateException("Check failed.")
    }
}
