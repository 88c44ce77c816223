/*
 * Inverts every value of a Boolean flow lazily. Nothing runs until collect, which routes the
 * upstream through a NegatedBooleanCollector.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Composing flow for negating a boolean.
 */
class NegatedBooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(NegatedBooleanCollector(collector))
    }
}
