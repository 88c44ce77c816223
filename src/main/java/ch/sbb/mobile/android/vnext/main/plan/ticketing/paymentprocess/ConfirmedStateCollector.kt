/*
 * Maps each purchase state from an upstream flow to whether the purchase counts as confirmed,
 * asking the view model's state machine which states follow Confirmed.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel.PurchaseState
import kotlinx.coroutines.flow.FlowCollector

class ConfirmedStateCollector(
    private val collector: FlowCollector<Boolean>,
    private val model: LoggedInPurchaseProcessViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast fails with an exception if the upstream emits null or anything other than a
        // PurchaseState.
        val confirmed = value as PurchaseState
        // Confirmed or a state reachable from it, but not the completed purchase
        val isConfirmed = (confirmed.javaClass == PurchaseState.Confirmed::class.java ||
                model.stateMachine.canReach(PurchaseState.Confirmed::class, confirmed::class, setOf(PurchaseState.Confirmed::class))) &&
                confirmed !is PurchaseState.PurchaseCompleted

        collector.emit(isConfirmed)
    }
}
