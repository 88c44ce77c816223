package com.cyletec
import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException.Companion as ErrorMapper3

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto
import java.util.concurrent.CancellationException

/** Coroutine work of the map location view model: kind 0 loads its data, any other kind loads the ParkRail POI. */
class ParkRailPoiLoader(
    val kind: Int,
    val repository: MapLocationViewModel
) {
    constructor(repository: MapLocationViewModel, kind: Int) : this(kind, repository)

    suspend operator fun invoke() {
        when (kind) {
            0 -> repository.load()
            else -> {
                val poiState = repository.poiState
                try {
                    // Loading is set before the request, so observers see progress while it runs.
                    poiState.value = DepartureTableLoading.INSTANCE
                    val dto = ApiClient.serviceLocator.apiService().getPoiV2(repository.stationId)
                    // The cast assumes a ParkRail POI. Any other subtype throws here and ends up
                    // stored as an ErrorResult.
                    poiState.value = CachedOutcome(dto as PoiDto.ParkRail)
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Exception) {
                    cause.message
                    poiState.value = ErrorResult(ErrorMapper3.fromThrowable(cause))
                }
            }
        }
    }
}
