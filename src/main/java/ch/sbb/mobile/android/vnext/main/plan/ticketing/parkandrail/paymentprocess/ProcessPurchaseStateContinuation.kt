/*
 * Picks the step that continues the purchase from the state machine's current state. Network steps
 * run on Dispatchers.IO and authorization runs on the main dispatcher. FinalizePurchase and
 * PurchaseCompleted stay on the caller's dispatcher. Prebooked does nothing here.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resumes the purchase process at the step matching the current state. */
internal suspend fun ParkAndRailLoggedInPurchaseProcessViewModel.processPurchaseState() {
    val machine = stateMachine
    val machineState = machine.getCurrentStateName()
    val trackedValue = processId.value as String
    log("resume at state $machineState")
    // Each branch only starts the next step, and that step sets the following state; for example,
    // Idle runs prebookParking, which moves the machine to Prebooked.
    when (val state = machine.value) {
        is PurchaseState.Idle -> withContext(Dispatchers.IO) { prebookParking() }
        is PurchaseState.FailedPreconditions -> withContext(Dispatchers.IO) { loadPreconditions() }
        is PurchaseState.AcceptedTerms -> withContext(Dispatchers.IO) { acceptTerms(state.purchasePreconditions) }
        is PurchaseState.Prebooked -> Unit
        is PurchaseState.BiometricAuthentication -> errorState.post(Unit)
        is PurchaseState.Confirmed -> if (selectedPaymentMethod.state.value != null) {
            // Confirmed finalizes only when the selected payment method holds a state value;
            // without one it takes the failure path.
            withContext(Dispatchers.IO) { finalizeConfirm() }
        } else {
            withContext(Dispatchers.IO) { failConfirmPurchase() }
        }
        is PurchaseState.Authorized -> withContext(Dispatchers.Main.immediate) { authorizePayment(state.paymentMethodAuthorization) }
        is PurchaseState.DatatransCompleted -> withContext(Dispatchers.IO) { completePurchase(state.paymentMethodAuthorization, state.transactionId) }
        is PurchaseState.FinalizePurchase -> finalizePurchase(state.purchaseResponse)
        is PurchaseState.PurchaseCompleted -> purchaseResultEvent.post(state.purchaseResult)
    }
}
