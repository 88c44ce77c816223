package ch.datatrans.payment.api

import androidx.lifecycle.LifecycleOwner
import ch.datatrans.payment.paymentmethods.Card

/**
 * One payment, identified by the mobile token the merchant's backend created for it. A card
 * given here is paid without asking the user for it.
 */
class Transaction @JvmOverloads constructor(val mobileToken: String, val card: Card? = null) {

    val options = TransactionOptions()

    companion object {
        /**
         * Delivers the outcome of transactions to listener while owner is not destroyed.
         */
        @JvmStatic
        fun subscribe(owner: LifecycleOwner, listener: TransactionListener) {
            TransactionRegistry.subscribe(owner, listener)
        }

        @JvmStatic
        fun unsubscribe(owner: LifecycleOwner) {
            TransactionRegistry.unsubscribe(owner)
        }
    }
}
