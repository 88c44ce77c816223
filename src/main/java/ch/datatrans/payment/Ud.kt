/*
 * Creates VippsPaymentViewModel instances that receive the TransactionModel given to the
 * constructor and the SavedStateHandle that AbstractSavedStateViewModelFactory supplies for the
 * requested key, with defaults for that handle taken from the optional Bundle. Every view model
 * this factory makes shares that one TransactionModel. Classes that VippsPaymentViewModel cannot
 * be assigned to make create throw IllegalStateException.
 */
package ch.datatrans.payment

import android.os.Bundle

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class TransactionViewModelFactory : AbstractSavedStateViewModelFactory {

    private val transactionModel: TransactionModel

    constructor(
        savedState: SavedStateRegistryOwner,
        savedStateOrArgs: Bundle?,
        transactionModel: TransactionModel
    ) : super(savedState, savedStateOrArgs) {
        this.transactionModel = transactionModel
    }

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        if (modelClass.isAssignableFrom(
                VippsPaymentViewModel::class.java
            )
        ) {
            return VippsPaymentViewModel(
                transactionModel,
                handle
            ) as T
        }
        throw IllegalStateException("Check failed.")
    }
}
