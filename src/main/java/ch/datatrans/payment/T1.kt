/*
 * Hands the five stored models to a new CardInputViewModel when ViewModelProvider asks for that
 * class or one of its supertypes. Any other requested class makes create throw
 * IllegalStateException.
 */
package ch.datatrans.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CardInputViewModelFactory(
    private val dateModel: CreditCardDateModel,
    private val cvvModel: BaseRequest,
    private val dccModel: CreditCardDCCModel,
    private val numberModel: CreditCardNumberModel,
    private val dccData: TokenParams?
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CardInputViewModel::class.java)) {
            return CardInputViewModel(
                dateModel,
                cvvModel,
                dccModel,
                numberModel,
                dccData
            ) as T
        }
        throw IllegalStateException("Check failed.")
    }
}
