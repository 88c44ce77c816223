/*
 * Retries the precondition fetch while the machine is at FailedPreconditions and publishes the
 * user consent on the view model's preconditions flow, leaving the state unchanged.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel.PurchaseState

import com.cyletec.ApiClient
import com.cyletec.ApiClientFactory

class LoadPreconditionsCoroutine(private val viewModel: LoggedInPurchaseProcessViewModel) {
    suspend operator fun invoke() {
        viewModel.stateMachine.requireState(PurchaseState.FailedPreconditions::class)

        try {
            val preconditions: PurchasePreconditionsDto =
                viewModel.purchaseApi.getUserConsent()
            viewModel.preconditionsFlow.emit(preconditions)
        } catch (t: Exception) {
            // On failure the view model handles the error and nothing is emitted.
            viewModel.handleError(t)
        }
    }
}
