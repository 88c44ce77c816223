/*
 * Requests payment parameters and hands them to a success callback. start acts only when dccData
 * has an alias and reports that it supports the given payment method. It then fetches parameters
 * from ServiceLocator with that alias plus the given alias and reference, and passes them with the
 * callback to succeed. Otherwise it returns without calling anything.
 */
package ch.datatrans.payment

import ch.datatrans.payment.paymentmethods.PaymentMethodType

import kotlinx.coroutines.CoroutineScope

internal class PaymentExecutor(val scope: CoroutineScope) {

    companion object {
        suspend fun start(
            executor: PaymentExecutor,
            dccData: TokenParams,
            paymentMethod: PaymentMethodType,
            alias: String,
            reference: String,
            callback: PaymentSettings,
            succeed: (PaymentParams, PaymentSettings) -> Unit
        ) {
            if (dccData.alias != null && dccData.isSupported(paymentMethod)) {
                val submitTransactionResult =
                    ServiceLocator.get().requestPaymentParams(dccData.alias, paymentMethod, alias, reference)
                succeed(
                    submitTransactionResult,
                    callback
                )
            }
        }
    }
}
