/*
 * Each start method launches the block in the owner's scope with a retrying flag and reports
 * failures to the owner's handler as a PaymentHandler. SSL errors and PaymentFlowException show a
 * message whose callback relaunches the same block; other exceptions go to handleError, and
 * cancellation is rethrown.
 */
package ch.datatrans.payment

import ch.datatrans.payment.paymentmethods.PaymentMethodType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.net.ssl.SSLException

/**
 * Launches payment work on the [PaymentOwner]'s scope and reports failures to its
 * [PaymentHandler], handing it a callback that starts the work again.
 */
internal object PaymentCallbackCoroutine {

    fun startPayment(
        owner: PaymentOwner,
        paymentMethod: PaymentMethodType,
        block: suspend () -> Unit,
    ) {
        launchPayment(owner, paymentMethod, false, block)
    }

    fun startPaymentRetrying(
        owner: PaymentOwner,
        paymentMethod: PaymentMethodType,
        block: suspend () -> Unit,
    ) {
        launchPayment(owner, paymentMethod, true, block)
    }

    /**
     * Launches exactly as startPayment does, with retrying false.
     */
    fun startPaymentOnce(
        owner: PaymentOwner,
        paymentMethod: PaymentMethodType,
        block: suspend () -> Unit,
    ) {
        launchPayment(owner, paymentMethod, false, block)
    }

    private fun launchPayment(
        owner: PaymentOwner,
        paymentMethod: PaymentMethodType,
        retrying: Boolean,
        block: suspend () -> Unit,
    ) {
        owner.scope.launch {
            try {
                block()
            } catch (e: SSLException) {
                (owner.handler as PaymentHandler).showNoSecureConnection {
                    // The restart goes through startPaymentOnce, so after an SSL failure the
                    // relaunched block no longer runs in retrying mode.
                    startPaymentOnce(owner, paymentMethod, block)
                }
            } catch (e: PaymentFlowException) {
                // Each callback restarts through the entry point matching the current mode, so
                // repeated connection errors keep showing the same dialog variant.
                if (retrying) {
                    (owner.handler as PaymentHandler).showConnectionErrorRetrying {
                        startPaymentRetrying(owner, paymentMethod, block)
                    }
                } else {
                    (owner.handler as PaymentHandler).showConnectionError {
                        startPayment(owner, paymentMethod, block)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancelling the owner's scope ends the coroutine instead of reaching
                // handleError.
                throw e
            } catch (e: Exception) {
                (owner.handler as PaymentHandler).handleError(e, paymentMethod)
            }
        }
    }

}
