/*
 * Wraps any flow of purchase states into a flow of Booleans. Each collection starts a fresh
 * upstream collection through a new ConfirmedStateCollector.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Composing flow for the "confirmed" state flag.
 */
class ConfirmedStateFlow(
    private val flow: Flow<*>,
    private val model: LoggedInPurchaseProcessViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ConfirmedStateCollector(collector, model))
    }
}
