/*
 * Runs PaymentExecutor.start with the stored arguments and turns any Exception it throws into a
 * call to failed with the same callback. Exceptions raised inside succeed are caught the same way.
 * When start returns without calling succeed, neither function is called.
 */
package ch.datatrans.payment

import ch.datatrans.payment.paymentmethods.PaymentMethodType

internal class StartPaymentCoroutine(
    private val executor: PaymentExecutor,
    private val dccData: TokenParams,
    private val paymentMethod: PaymentMethodType,
    private val alias: String,
    private val reference: String,
    private val callback: PaymentSettings,
    private val succeed: (PaymentParams, PaymentSettings) -> Unit,
    private val failed: (Exception, PaymentSettings) -> Unit
) {
    suspend operator fun invoke() {
        try {
            PaymentExecutor.start(
                executor,
                dccData,
                paymentMethod,
                alias,
                reference,
                callback,
                succeed
            )
        } catch (exception: Exception) {
            failed(
                exception,
                callback
            )
        }
    }
}
