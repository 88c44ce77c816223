/*
 * Resumes a purchase from whatever state the view model's state machine holds by running the step
 * that handles that state. Steps do not return a new state; they advance the machine through the
 * view model or emit view model events. Network steps run on the IO dispatcher and the authorized
 * step runs on the main dispatcher.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel.PurchaseState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseStateMachineCoroutine(private val viewModel: LoggedInPurchaseProcessViewModel) {
    suspend operator fun invoke() {
        val stateMachine = viewModel.stateMachine

        val initialState = stateMachine.currentStateName
        val oldProcessId = viewModel.processId.value
        viewModel.log("resume at state ${initialState}")

        when (val state = stateMachine.value) {
            is PurchaseState.Idle -> {
                // Idle means no purchase was started, so resuming is an error and the exception
                // propagates to the caller.
                throw IllegalStateException("nothing to resume")
            }
            is PurchaseState.Started -> {
                // Continue directly if a payment method is already set
                if (viewModel.purchaseData.paymentMethod.value != null) {
                    viewModel.updateState(PurchaseState.VerifiedPaymentMethod)
                } else {
                    withContext(Dispatchers.IO) {
                        // Otherwise the payment method info is loaded off the main thread before
                        // the process can go on.
                        LoadPaymentMethodInfo(viewModel).load()
                    }
                }
            }
            // Run the payment method check again.
            is PurchaseState.VerifiedPaymentMethod -> {
                viewModel.checkPaymentMethod()
            }
            // Trigger the confirmation event again.
            is PurchaseState.BiometricAuthentication -> {
                viewModel.confirmEvent.emit(Unit)
            }
            is PurchaseState.Confirmed -> {
                withContext(Dispatchers.IO) {
                    LoggedInPurchaseInitializer(viewModel).invoke()
                }
            }
            is PurchaseState.FailedPreconditions -> {
                withContext(Dispatchers.IO) {
                    LoadPreconditionsCoroutine(viewModel).invoke()
                }
            }
            is PurchaseState.AcceptedTerms -> {
                // AcceptedTerms carries the consent update, which is sent again on resume.
                val preconditions = state.data
                withContext(Dispatchers.IO) {
                    AcceptTermsCoroutine(viewModel, preconditions).invoke()
                }
            }
            is PurchaseState.Authorized -> {
                val authorization = state.data
                withContext(Dispatchers.Main) {
                    AuthorizedPaymentCoroutine(viewModel, authorization).invoke()
                }
            }
            is PurchaseState.DatatransCompleted -> {
                val authorization = state.data
                // The transaction id may be null, as set by the B2B and no-authentication paths in
                // AuthorizedPaymentCoroutine.
                val transactionId = state.transactionId
                withContext(Dispatchers.IO) {
                    LoggedInPurchaseChargeAction(viewModel, authorization, transactionId).invoke()
                }
            }
            is PurchaseState.FinalizePurchase -> {
                val response = state.data
                viewModel.finalizePurchase(response)
            }
            is PurchaseState.PurchaseCompleted -> {
                // A completed purchase only emits the navigation event again with its result data.
                viewModel.goToTicketsEvent.emit(state.data)
            }
        }
    }
}
