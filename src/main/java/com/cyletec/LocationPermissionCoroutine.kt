/*
 * Runs one trip-detail coroutine chosen by type: a load on the IO dispatcher, collecting
 * data-source updates, or collecting combined result, mode and live-trip state.
 */
package com.cyletec

import kotlinx.coroutines.Dispatchers

class LocationPermissionCoroutine(private val viewModel: TripDetailViewModel, private val type: Int) {

    suspend fun invoke() {
        when (type) {
            0 -> {
                CoroutineBuilders.switchContext(Dispatchers.IO, TripDetailLoadTask(viewModel, null))
            }
            1 -> {
                viewModel.dataSource.updates.collect(TripDetailCollector(viewModel, 0))
            }
            else -> {
                FlowOperators.distinct(
                    FlowOperators.combine(
                        viewModel.resultState,
                        viewModel.modeState,
                        viewModel.liveTrip,
                        StateCombiner(4, null, 4)
                    )
                ).collect(CollectorAdapter(TripDetailCollector(viewModel, 1), 10))
            }
        }
    }
}
