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
