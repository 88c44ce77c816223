/*
 * Replaces each upstream value, whatever it is, with the view model's travelers from
 * ensureTravelers(false), and emits downstream only when that result is not null.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TravelersDto
import kotlinx.coroutines.flow.FlowCollector

internal class NotNullMappingCollector(
    private val collector: FlowCollector<TravelersDto>,
    private val model: TicketOptionsViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val travelers = model.ensureTravelers(false)
        // A null result skips this value, and collection carries on with the next one.
        if (travelers == null) {
            return
        } else {
            collector.emit(travelers)
        }
    }
}
