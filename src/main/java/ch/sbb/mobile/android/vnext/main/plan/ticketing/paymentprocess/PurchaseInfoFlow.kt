/*
 * Builds a PurchaseInfo flow from a flow of payment methods. The purchase info is read from the
 * view model on every emission, not when the flow is created.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Composing flow for the [PurchaseInfo].
 */
class PurchaseInfoFlow(
    private val flow: Flow<*>,
    private val model: LoggedInPurchaseProcessViewModel,
) : Flow<PurchaseInfo> {
    override suspend fun collect(collector: FlowCollector<PurchaseInfo>) {
        flow.collect(PurchaseInfoCollector(collector, model))
    }
}
