/*
 * Loads one itinerary for the view model: it marks loading, splits itineraryUrl into its encoded
 * path, used as the id, and its query parameters, then fetches a timetable itinerary through a
 * client from ApiClientFactory and shows it.
 */
package com.cyletec

import android.net.Uri
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.util.concurrent.CancellationException

suspend fun ItineraryViewModel.fetchItinerary() {
        try {
            setLoading()
            val url = Uri.parse(itineraryUrl)
            val itineraryId = requireNotNull(url.encodedPath)
            val queryParameters = url.toQueryParameters()
            val itinerary: ItineraryDto = ApiClientFactory.create(ApiClient.instance)
                .getItinerary(itineraryId, queryParameters, ItineraryType.TIMETABLE)
            showItinerary(itinerary)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates and is never shown as an error; any
            // other failure, including a null path caught by requireNotNull, goes to errorState.
            throw e
        } catch (e: Exception) {
            errorState.value = ViewState.Error(Container.fromThrowable(e))
        }
    }
