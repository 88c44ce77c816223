package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState

/** Stores the accepted terms, sends them to the backend and restarts the purchase from the idle state. */
internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.acceptTerms(preconditions: PurchasePreconditionsUpdateDto) {
    stateMachine.requireState(PurchaseState.AcceptedTerms::class)
    try {
        // Null consents skip local storage, but the update is still sent.
        preconditions.consents?.let { ticketRepository.storeConsents(it) }
        apiClient.updateUserConsent(preconditions)
    } catch (e: Exception) {
        handleError(e)
        // Returning here skips the restart, so a failed store or update never moves the purchase
        // to Idle.
        return
    }
    setPurchaseState(PurchaseState.Idle)
}
