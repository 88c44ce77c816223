/*
 * Loads the itinerary at the view model's URL and hands it to the view model, or turns a failure
 * into an error view state. The URL's encoded path and query parameters go to the timetable REST
 * client with the TIMETABLE type. Coroutine cancellation is rethrown. Any other exception becomes
 * an error state that records whether items are already shown. The showErrorInline flag then picks
 * between the view model's error style and style 4 followed by a report.
 */
package com.cyletec

import android.net.Uri
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ItineraryLoadContinuation(itineraryViewModel: ItineraryViewModel, showErrorInline: Boolean) {
	private val itineraryViewModel: ItineraryViewModel = itineraryViewModel
	private val showErrorInline: Boolean = showErrorInline

	public suspend fun invoke(scope: CoroutineScope) {
		val viewModel = itineraryViewModel
		try {
			val url = viewModel.itineraryUrl
			val itineraryType = ItineraryType.TIMETABLE
			val uri = Uri.parse(url)
			val encodedPath = uri.getEncodedPath()
			// A URL without a path fails here and lands in the general error branch like any other
			// failure.
			if (encodedPath == null) {
				throw IllegalArgumentException("Required value was null.")
			}

			val queryParameters = UriExtensions.queryParameters(uri)
			val itinerary = RestApiFactory.create(TimetableRestClient.SERVICE_CONFIG).getItinerary(encodedPath, queryParameters, itineraryType)
			viewModel.showItinerary(itinerary as ItineraryDto)
		} catch (e: CancellationException) {
			throw e
		} catch (e: Exception) {
			e.message
			val error = ErrorFactory.fromThrowable(e)
			// An empty displayed list gives false here.
			val hasItems = (viewModel.displayedItems.flow.value as Collection<*>).isNotEmpty()
			val viewState = viewModel.viewState
			if (showErrorInline) {
				val viewStateError: ViewState<ItineraryDto> = ViewState.Error<ItineraryDto>(error, hasItems, viewModel.errorStyle)
				viewState.value = viewStateError
			} else {
				val viewStateError: ViewState<ItineraryDto> = ViewState.Error<ItineraryDto>(error, hasItems, 4)
				viewState.value = viewStateError
				viewModel.errorReporter.report(error)
			}
		}
	}
}
