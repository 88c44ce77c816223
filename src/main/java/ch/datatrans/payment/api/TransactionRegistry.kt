package ch.datatrans.payment.api

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ch.datatrans.payment.exception.TransactionException

/**
 * Runs transactions, one at a time, and hands their outcome to the subscribed listeners.
 */
object TransactionRegistry {

    private var transaction: Transaction? = null
    private var failure: TransactionException? = null
    private val listeners = LinkedHashMap<LifecycleOwner, TransactionListener>()

    /**
     * The transaction being run, or null when none was started or the last one has ended.
     */
    fun getTransaction(): Transaction? = transaction

    /**
     * Runs transaction against the payment backend and reports its outcome.
     */
    fun startTransaction(activity: Activity, transaction: Transaction) {
        this.transaction = transaction
        val answer = PaymentServer.authorize(transaction.mobileToken, transaction.card?.type?.identifier)
        this.transaction = null
        if (answer.authorized) {
            failure = null
            notify { it.onTransactionSuccess(TransactionSuccess(answer.transactionId, transaction.card?.type)) }
        } else {
            val exception = TransactionException(answer.message, null, transaction.card?.type, answer.transactionId)
            failure = exception
            notify { it.onTransactionError(exception) }
        }
    }

    /**
     * True when the last transaction failed and its failure was not cleaned up yet.
     */
    fun isTransactionFailure(context: Context): Boolean = failure != null

    /**
     * Forgets the outcome of the last transaction.
     */
    fun cleanup(context: Context) {
        failure = null
    }

    internal fun subscribe(owner: LifecycleOwner, listener: TransactionListener) {
        synchronized(listeners) { listeners[owner] = listener }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unsubscribe(owner)
            }
        })
    }

    internal fun unsubscribe(owner: LifecycleOwner) {
        synchronized(listeners) { listeners.remove(owner) }
    }

    private fun notify(action: (TransactionListener) -> Unit) {
        synchronized(listeners) { listeners.values.toList() }.forEach(action)
    }
}
