package com.cyletec

import androidx.lifecycle.viewModelScope
import ch.datatrans.payment.paymentmethods.Card
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The main-thread step of a payment-method registration (MultiBodySuspendLambda kind 20 after the
 * init request, CoroutineTaskRunner kind 26 with the restored init data and no card): starts the
 * Datatrans transaction of the init's mobile token (with the card when one was entered). Its outcome
 * comes back through PaymentLauncher's callback: a success confirms the registration
 * (confirmRegistration, with the transaction and the init's process id and method id), a failure
 * goes to the view model's error flag and clears its state, a cancellation only clears the state.
 * The Java launch form (init data, card, view model, continuation, kind) is kept; the continuation
 * is not used.
 */
class MultiBodyTransformLambda(
    private val dto: PaymentMethodInitDto,
    private val card: Card?,
    private val viewModel: PaymentMethodRegistrationViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PaymentLauncher.startTransaction({ result: Any? -> onResult(result) }, dto.mobileToken, false, card)
    }

    private fun onResult(result: Any?) {
        when (result) {
            is SuccessResult -> {
                val transaction = result.transaction
                viewModel.viewModelScope.launch {
                    viewModel.confirmRegistration(
                        PaymentMethodType.fromDatatransType(transaction.paymentMethodType),
                        transaction.transactionId,
                        dto.processId,
                        dto.identifier,
                    )
                }
            }
            is PaymentTransactionFailure -> {
                viewModel.flagHolder.emit(ErrorFactory.fromThrowable(result.error))
                viewModel.state.value = null
            }
            else -> viewModel.state.value = null
        }
    }
}
