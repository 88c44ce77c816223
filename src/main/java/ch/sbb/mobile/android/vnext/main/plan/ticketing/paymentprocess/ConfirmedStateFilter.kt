package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel.PurchaseState

import kotlin.collections.emptySet

import kotlinx.coroutines.flow.FlowCollector

class ConfirmedStateFilter(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: LoggedInPurchaseProcessViewModel
) : FlowCollector<PurchaseState> {
    // Emits whether the state is Confirmed or reachable from it, as long as the purchase is not completed
    override suspend fun emit(value: PurchaseState) {
        val state = value
        val stateMachine = viewModel.stateMachine
        // Confirmed is matched by class because isReachable only covers paths leading away from
        // Confirmed.
        val isPast = state::class == PurchaseState.Confirmed::class ||
            stateMachine.isReachable(PurchaseState.Confirmed::class, state::class, emptySet())
        // PurchaseCompleted is excluded explicitly, even when it is reachable from Confirmed.
        collector.emit(isPast && state !is PurchaseState.PurchaseCompleted)
    }
}
