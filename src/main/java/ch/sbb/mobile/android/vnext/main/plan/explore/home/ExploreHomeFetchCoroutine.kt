/*
 * Suspend extensions on ExploreHomeViewModel: fetchCurrentLocation turns the device position into
 * input parameters, and loadDestinations combines those parameters with any forced connection to
 * request destinations from the explore API. loadDestinations returns early until inputParameters
 * holds a value, so the parameters must be set first.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel.InputParameters
import com.cyletec.ApiClientFactory
import com.cyletec.ErrorFactory
import com.cyletec.ExploreApiService
import com.cyletec.LocationException
import com.cyletec.LocationPriority
import kotlin.coroutines.cancellation.CancellationException

suspend fun ExploreHomeViewModel.fetchCurrentLocation() {
    val coordinates = try {
        val location = repository.getCurrentLocation(LocationPriority.NORMAL, 8000L)
        CoordinatesDto(location.longitude, location.latitude)
    } catch (e: LocationException) {
        null
    }
    inputParameters.value = InputParameters(location = coordinates, dateTime = null)
}

suspend fun ExploreHomeViewModel.loadDestinations() {
    val parameters = inputParameters.value ?: return
    val coordinates = parameters.location

    val input = forcedConnection.value
    // The destination type is "COUNTRY" only when a forced destination id is present; otherwise
    // all three values are null.
    val (originExternalId, destinationExternalId, destinationType) = if (input != null) {
        Triple(input.origin?.externalId, input.destination?.externalId, if (input.destination?.externalId != null) "COUNTRY" else null)
    } else {
        Triple(null, null, null)
    }

    // Old results and errors are cleared before the request, so the two never show together.
    destinations.value = null
    errorState.value = null
    try {
        val result = ApiClientFactory.create(ExploreApiService.config).getDestinations(
            coordinates?.latitude,
            coordinates?.longitude,
            originExternalId,
            destinationExternalId,
            destinationType
        )
        destinations.value = result
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of recording it as an error.
        if (e is CancellationException) throw e
        errorState.value = ErrorFactory.fromThrowable(e)
    }
}
