/*
 * Adapts a Boolean FlowCollector into a PurchaseState collector, so each incoming state becomes
 * one flag computed against the view model's state machine and forwarded downstream in the same
 * call.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess

import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState
import kotlin.collections.emptySet
import kotlinx.coroutines.flow.FlowCollector

/** Maps each purchase state to whether it is at or past the confirmed step without being completed. */
class PurchaseStateFilter(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: ParkAndRailLoggedInPurchaseProcessViewModel,
) : FlowCollector<PurchaseState> {
    override suspend fun emit(value: PurchaseState) {
        val state = value
        val machine = viewModel.stateMachine
        // Confirmed itself matches by exact class, so it yields true without querying isReachable.
        val reachedConfirmed = state.javaClass == PurchaseState.Confirmed::class.java ||
            machine.isReachable(
                PurchaseState.Confirmed::class,
                state::class,
                emptySet(),
            )
        // PurchaseCompleted always yields false, whatever isReachable reports.
        val notCompleted = state !is PurchaseState.PurchaseCompleted
        downstream.emit(reachedConfirmed && notCompleted)
    }
}
