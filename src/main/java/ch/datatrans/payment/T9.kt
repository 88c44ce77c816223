/*
 * Submits the payload through ServiceLocator using the repository, payment type and form state
 * from the config. It then reports the response and error to the config's host, which must be a
 * PaymentListener or the cast throws.
 */
package ch.datatrans.payment

internal class PaymentSubmitCoroutine(private val request: PaymentMethodConfig, private val payload: Any?) {

    suspend operator fun invoke() {
        val submitTransactionResult = ServiceLocator.get().submit(
            request.repository,
            request.paymentType,
            request.formState,
            payload
        )
        (request.host as PaymentListener).onResult(
            submitTransactionResult.response,
            submitTransactionResult.error,
            request.paymentType
        )
    }
}
