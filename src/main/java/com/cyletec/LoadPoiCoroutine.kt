package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto
import java.util.concurrent.CancellationException

internal suspend fun TimetableViewModel.loadPoi(poiId: String) {
    try {
        // The loading state is published before the request starts.
        poiState.value = OpenToRequestWriter

        val poiResult = ApiServiceProvider.getService(PoiRepository.client).getPoiV2(poiId)
        poiState.value = CachedOutcome(poiResult)

        parkRailArea.value = (poiResult as? PoiDto.ParkRail)?.area
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        val errorModel = ErrorResult(AppError.fromException(exception))
        poiState.value = errorModel
    }
}
