package com.cyletec

import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoServiceV2
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun TimetableViewModel.loadPoi(poiId: String) {
    try {
        // The loading state is published before the request starts.
        poiLoadState.value = DepartureTableLoading.INSTANCE

        val poiResult = ApiClientFactory.create<GeoServiceV2>(ApiClient.serviceFactory).getPoiV2(poiId)
        poiLoadState.value = CachedOutcome(poiResult)

        poiDetailState.value = (poiResult as? PoiDto.ParkRail)?.area
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        val errorModel = ErrorResult(AppError.fromException(exception))
        poiLoadState.value = errorModel
    }
}

/**
 * The POI load as the block that the timetable view model launches for the selected POI.
 */
class LoadPoiCoroutine(
    private val viewModel: TimetableViewModel,
    private val poiId: String,
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: TimetableViewModel, poiId: String, completion: Continuation<*>?) : this(viewModel, poiId)

    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPoi(poiId)
}

/**
 * The periodic reload of a bike- or car-sharing POI that the timetable view model launches for the
 * selection (its availability changes): after [initialDelayMillis], then every [intervalMillis], until
 * the job is cancelled (a new selection cancels it).
 */
class PoiRefreshCoroutine(
    private val viewModel: TimetableViewModel,
    private val poiId: String,
    private val initialDelayMillis: Long,
    private val intervalMillis: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(initialDelayMillis)
        while (true) {
            viewModel.loadPoi(poiId)
            kotlinx.coroutines.delay(intervalMillis)
        }
    }
}
