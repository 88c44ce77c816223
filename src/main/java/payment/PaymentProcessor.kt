package payment

import ch.datatrans.payment.api.TransactionListener
import ch.datatrans.payment.api.TransactionSuccess
import ch.datatrans.payment.exception.TransactionException
import ch.datatrans.payment.paymentmethods.Card
import com.cyletec.PaymentLauncher
import com.cyletec.PaymentTransactionFailure
import com.cyletec.SuccessResult

/**
 * The Datatrans step of a purchase: starts the transaction for an authorization's reference id and
 * hands its outcome to the caller. An outcome that arrives while nobody waits for it is kept until
 * [pendingResult] is asked, and [reset] forgets both the caller and a kept outcome.
 */
object PaymentProcessor {

    sealed class Result {
        class Completed(val success: TransactionSuccess) : Result()
        class Failed(val error: Exception) : Result()
        object Cancelled : Result()
    }

    private var onResult: ((Result) -> Unit)? = null
    private var pending: Result? = null

    private val listener = object : TransactionListener {
        override fun onTransactionSuccess(result: TransactionSuccess) = deliver(Result.Completed(result))

        override fun onTransactionError(exception: TransactionException) = deliver(Result.Failed(exception))

        override fun onTransactionCancel(reason: String) = deliver(Result.Cancelled)
    }

    fun pendingResult(): Result? = pending

    fun reset() {
        onResult = null
        pending = null
    }

    fun executePayment(onResult: (Result) -> Unit, payInitReferenceId: String, googlePay: Boolean, dtCard: Card?) {
        this.onResult = onResult
        pending = null
        // The outcome comes through the launcher's callback: a listener subscribed here under the
        // process owner would be replaced by the launcher's own (the registry keeps one per owner).
        PaymentLauncher.startTransaction({ result: Any? ->
            when (result) {
                is SuccessResult -> listener.onTransactionSuccess(result.success)
                is PaymentTransactionFailure -> listener.onTransactionError(result.exception)
                else -> listener.onTransactionCancel("cancelled")
            }
        }, payInitReferenceId, googlePay, dtCard)
    }

    private fun deliver(result: Result) {
        val callback = onResult
        if (callback == null) {
            pending = result
        } else {
            callback(result)
        }
    }
}
