/*
 * Exposes the purchase state stream as a Flow<Boolean> by routing each collection through a
 * PurchaseStateCollector.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurchaseStateFlow(
    private val stateFlow: Flow<IpvCheckoutViewModel.PurchaseState>,
    private val model: IpvCheckoutViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps its own downstream collector; the model is the only object the
        // wrappers share.
        stateFlow.collect(PurchaseStateCollector(collector, model))
    }
}
