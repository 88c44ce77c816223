package com.cyletec
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoServiceV2
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Coroutine work of the map location view model: kind 0 keeps its distance status up to date, any
 * other kind loads the ParkRail POI into its selected point.
 */
class ParkRailPoiLoader(
    val kind: Int,
    val repository: MapLocationViewModel
) : suspend (Any?) -> Any? {
    constructor(repository: MapLocationViewModel, kind: Int) : this(kind, repository)

    /**
     * The form the Java launch sites use (FragmentLambda's retry); their continuation is always null
     * and is not kept.
     */
    constructor(repository: MapLocationViewModel, completion: Continuation<*>?, kind: Int) : this(kind, repository)

    override suspend fun invoke(scope: Any?): Any? {
        invoke()
        return Unit
    }

    suspend operator fun invoke() {
        when (kind) {
            0 -> repository.clearStatusWhenIdle()
            else -> {
                val poiState = repository.selectedPointState
                try {
                    // Loading is set before the request, so observers see progress while it runs.
                    poiState.value = DepartureTableLoading.INSTANCE
                    val dto = ApiClientFactory.create<GeoServiceV2>(ApiClient.serviceFactory).getPoiV2(repository.stationId)
                    // The cast assumes a ParkRail POI. Any other subtype throws here and ends up
                    // stored as an ErrorResult.
                    poiState.value = CachedOutcome(dto as PoiDto.ParkRail)
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Exception) {
                    cause.message
                    poiState.value = ErrorResult(ErrorFactory.fromThrowable(cause))
                }
            }
        }
    }
}
