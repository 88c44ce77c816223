/*
 * Makes one authorization attempt for a transaction on behalf of an AuthorizationViewModel. It
 * posts progress first, then routes each failure to a matching method on that view model: SSL
 * errors, PaymentFlowException, a cancellation-caused HTTP conflict (treated as completion), and
 * all other exceptions to handleAuthorizationError.
 */
package ch.datatrans.payment

import ch.datatrans.payment.exception.BackendException
import javax.net.ssl.SSLException
import kotlin.coroutines.cancellation.CancellationException

internal class BackendRetryCoroutine(
    private val owner: AuthorizationViewModel,
    private val transaction: TransactionModel,
) {
    suspend fun run() {
        try {
            owner.progress.postValue(true)
            owner.authorizeTransaction(transaction)
        } catch (e: SSLException) {
            owner.showNoSecureConnection(transaction)
        } catch (e: PaymentFlowException) {
            owner.showConnectionError(transaction)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the general Exception branch
            // below.
            throw e
        } catch (e: Exception) {
            if (e is BackendException && e.isHttpConflictCancelled()) {
                // a conflict caused by cancellation completes the transaction
                owner.completedTransaction.postValue(Unit)
                return
            }

            owner.handleAuthorizationError(
                e,
                transaction.cardAlias != null,
                transaction.paymentMethodType!!,
                transaction.reference
            )
        }
    }
}
