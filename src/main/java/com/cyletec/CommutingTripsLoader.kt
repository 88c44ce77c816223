/*
 * Fetches one more page of commuting trips, either before or after a given trip, and merges it
 * into a CommuteDetailViewModel. load picks the direction from variant. The chosen method calls
 * the commuting API with the registration id, stores the page's pagination context, then passes
 * the trips to applyTrips. A failure turns the edge item at that end of the list into an error
 * item, and the matching loading flag is cleared after every attempt.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteTripsDto
import com.cyletec.TripPhaseMarker as ProgressItem

class CommutingTripsLoader(
    private val viewModel: CommuteDetailViewModel,
    private val routeDirection: CommutingRouteDirection,
    private val tripId: String,
    public val variant: Int
) {
    /**
     * A variant of 0 loads earlier trips; every other value loads later ones.
     */
    public suspend fun load() {
        if (variant == 0) { loadEarlier() } else { loadLater() }
    }

    private suspend fun loadEarlier() {
        val ab = viewModel.isLoadingEarlier
        try {
            val id = viewModel.registrationIdProvider.getRegistrationId()
                ?: throw NotFoundException("registrationId not found", 2)
            val data: CommutingRouteTripsDto = ApiClient[CommutingRepository.API].getMyJourneysEarlierOrLaterTrips(
                registrationId = id,
                preferredLocale = viewModel.language,
                routeDirection = routeDirection,
                currentConnectionTripId = tripId,
                loadEarlier = true,
                withStations = true
            )
            viewModel.earlierContext = data.pagination.earlierContext
            CommuteDetailViewModel.applyTrips(viewModel, data, LoadDirection.START)
        } catch (error: Exception) {
            appendError(error, true)
        } finally { ab.set(false) }
    }

    /**
     * Works like loadEarlier, but toward the end of the list, using laterContext and
     * isLoadingLater.
     */
    private suspend fun loadLater() {
        val ab = viewModel.isLoadingLater
        try {
            val id = viewModel.registrationIdProvider.getRegistrationId()
                ?: throw NotFoundException("registrationId not found", 2)
            val data: CommutingRouteTripsDto = ApiClient[CommutingRepository.API].getMyJourneysEarlierOrLaterTrips(
                registrationId = id,
                preferredLocale = viewModel.language,
                routeDirection = routeDirection,
                currentConnectionTripId = tripId,
                loadEarlier = false,
                withStations = true
            )
            viewModel.laterContext = data.pagination.laterContext
            CommuteDetailViewModel.applyTrips(viewModel, data, LoadDirection.END)
        } catch (error: Exception) {
            appendError(error, false)
        } finally { ab.set(false) }
    }

    private fun appendError(e: Exception, start: Boolean) {
        val cached = viewModel.detailState.value.dataOrNull() as CommuteDetailData?
        val items = cached?.takeIf { data -> data.connectionItems.isNotEmpty() } ?: return
        // Only a progress or error item at the affected end is replaced: the first item for start,
        // the last otherwise. Any other edge item, or an absent or empty list, leaves the state
        // unchanged. For example, [progress, A, B] with start true becomes [error, A, B].
        when (items.connectionItems.let { if (start) it.first() else it.last() }) {
            is ErrorItem, is ProgressItem -> {
                val appError = e.toAppError()
                val copy = items.connectionItems.let { if (start) it.drop(1) else it.dropLast(1) }
                    .toMutableList()
                val error = ErrorItem(if (start) 0 else 1, appError.toDisplayText(), viewModel.errorRetryListener, null)
                if (start) copy.add(0, error) else copy.add(error)
                viewModel.mutableDetailState.value = CachedOutcome(
                    CommuteDetailData.withConnectionItems(items, copy)
                )
            }

            else -> {}
        }
    }

}
