/*
 * Forwards each Boolean it receives to the wrapped collector inverted, so true arrives as false.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess

import kotlinx.coroutines.flow.FlowCollector

class NegatedBooleanCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }
}
