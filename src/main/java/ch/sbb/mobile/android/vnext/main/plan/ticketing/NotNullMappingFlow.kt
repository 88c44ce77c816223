package ch.sbb.mobile.android.vnext.main.plan.ticketing

import ch.sbb.mobile.android.vnext.common.dto.TravelersDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every upstream value to the view model's travelers and emits
 * them, skipping null results.
 */
internal class NotNullMappingFlow(
    private val upstream: Flow<Any?>,
    private val model: TicketOptionsViewModel
) : Flow<TravelersDto> {

    override suspend fun collect(
        collector: FlowCollector<TravelersDto>
    ) {
        // Each collect call wraps the downstream collector anew and subscribes to upstream again,
        // so every collector gets its own mapping chain.
        upstream.collect(NotNullMappingCollector(collector, model))
    }
}
