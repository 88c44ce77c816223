/*
 * Creates PaymentViewModel3 instances bound to one TransactionModel; asking for any other view
 * model class fails with an IllegalStateException.
 */
package ch.datatrans.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class TransactionModelFactory(private val transactionModel: TransactionModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes of PaymentViewModel3, such as ViewModel
            // itself.
            modelClass.isAssignableFrom(PaymentViewModel3::class.java) -> {
                @Suppress("UNCHECKED_CAST")
                PaymentViewModel3(this.transactionModel) as T
            }

            else -> error("Check failed.")
        }
    }
}
