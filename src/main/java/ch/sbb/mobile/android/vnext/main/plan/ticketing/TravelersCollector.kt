/*
 * Writes each emitted TravelersDto into the view model's travelers property, replacing the
 * previous value; emit only delegates to onTravelers.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TravelersDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every emitted travelers value to the view model.
 */
internal class TravelersCollector(
    private val model: TicketOptionsViewModel
) : FlowCollector<TravelersDto> {
    suspend fun onTravelers(dto: TravelersDto) {
        model.travelers = dto
    }

    override suspend fun emit(value: TravelersDto) {
        onTravelers(value)
    }
}
