/*
 * Runs the AcceptedTerms step: stores any marketing permissions, sends the consent update to the
 * purchase API, then moves the state machine to Confirmed.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel.PurchaseState

class AcceptTermsCoroutine(
    private val viewModel: LoggedInPurchaseProcessViewModel,
    private val preconditionsUpdate: PurchasePreconditionsUpdateDto
) {
    suspend operator fun invoke() {
        viewModel.stateMachine.requireState(PurchaseState.AcceptedTerms::class)

        try {
            preconditionsUpdate.marketingPermissions?.let { viewModel.biometricHelper.setMarketingPermissions(it) }

            viewModel.purchaseApi.updateUserConsent(preconditionsUpdate)
        } catch (t: Exception) {
            viewModel.handleError(t)
            // Returning here leaves the state at AcceptedTerms, so Confirmed is set only after
            // both calls succeed.
            return
        }
        viewModel.updateState(PurchaseState.Confirmed)
    }
}
