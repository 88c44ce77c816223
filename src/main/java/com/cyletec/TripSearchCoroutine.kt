/*
 * Loads one more page of trip results. Index 0 loads the earlier edge and any other index loads
 * the later edge. Each search sends the stored paging context for its edge, stores the context
 * from the response, clears that edge's loading flag, and applies the response at START or END. On
 * failure, a no-more-trips action is handed to the presenter. Any other failure clears the loading
 * flag and swaps a progress or error item at that edge for a new ErrorItem. Cancellation is
 * rethrown.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class TripSearchCoroutine(
    @JvmField
    val tripPresenter: TripSearchPresenter,
    @JvmField
    val request: TripSearchRequest,
    @JvmField
    val searchIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (searchIndex) {
            0 -> {
                try {
                    val response: TripSearchResponseDto =
                        tripPresenter.tripRepository.searchTrips(request, tripPresenter.earlierContext)
                    // Stored before the response is applied, so the next earlier-page request
                    // continues from this response.
                    tripPresenter.earlierContext = response.earlierContext
                    tripPresenter.isLoadingEarlier = false
                    tripPresenter.applyTripResponse(response, PagingEdge.START)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleError(e)
                }
            }
            else -> {
                try {
                    val response: TripSearchResponseDto =
                        tripPresenter.tripRepository.searchTrips(request, tripPresenter.laterContext)
                    tripPresenter.laterContext = response.laterContext
                    tripPresenter.isLoadingLater = false
                    // The later edge mirrors the earlier one, with the laterContext and the END
                    // edge.
                    tripPresenter.applyTripResponse(response, PagingEdge.END)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleLaterError(e)
                }
            }
        }
    }

    fun handleError(exc: Exception) {
        val error = ErrorFactory.fromException(exc)
        if (error.action == BackendErrorDto.MobservAction.SHOW_NO_MORE_TRIPS_MESSAGE) {
            // It returns without clearing isLoadingEarlier here; that branch leaves the flag to
            // showNoEarlierTrips.
            tripPresenter.showNoEarlierTrips()
            return
        }
        tripPresenter.isLoadingEarlier = false
        // Replaces a leading error or progress item with the new error item
        tripPresenter.items.update { value ->
            var list = value
            // If the list is empty, or its first item is a normal trip, the list is returned
            // unchanged and no error item is shown. For example, [Progress, A, B] becomes [Error,
            // A, B].
            if (!list.isEmpty()) {
                val first = list.first()
                if (first is ErrorItem || first is ProgressItem) {
                    // Builds a new list rather than editing the current one.
                    // MutableStateFlow.update may run this lambda more than once when values
                    // compete, so the current list must stay untouched.
                    val items = ArrayList(list.drop(1))
                    items.add(0, ErrorItem(0, error.messageText(), tripPresenter.itemCallback, null))
                    list = items
                }
            }
            list
        }
    }

    fun handleLaterError(exc: Exception) {
        val error = ErrorFactory.fromException(exc)
        if (error.action == BackendErrorDto.MobservAction.SHOW_NO_MORE_TRIPS_MESSAGE) {
            // Like the earlier edge, it returns without clearing isLoadingLater; showNoLaterTrips
            // handles that case.
            tripPresenter.showNoLaterTrips()
            return
        }
        tripPresenter.isLoadingLater = false
        // Replaces a trailing error or progress item with the new error item
        tripPresenter.items.update { value ->
            var list = value
            // Mirrors the earlier edge at the tail. For example, [A, B, Progress] becomes [A, B,
            // Error], while an empty list or a trailing trip item is left as it is.
            if (!list.isEmpty()) {
                val last = list.last()
                if (last is ErrorItem || last is ProgressItem) {
                    val items = ArrayList(list.dropLast(1))
                    items.add(ErrorItem(1, error.messageText(), tripPresenter.itemCallback, null))
                    list = items
                }
            }
            list
        }
    }
}
