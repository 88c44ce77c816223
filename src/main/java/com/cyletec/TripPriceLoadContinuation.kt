/*
 * Loads a trip in the way the screen was reached, then fills the view model's price state. A deep
 * link loads by trip id, a search proposal by its trip reference, and any other origin uses the
 * plain load. The result goes to handleTripResult first, and only a successful load sets a price.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TripPriceLoadContinuation(tripDetailViewModel: TripDetailViewModel) {
	private val tripViewModel = tripDetailViewModel

	public suspend fun invoke(scope: CoroutineScope) {
		val didComeFrom = tripViewModel.didComeFrom
		// A silent refresh reloads without showing the loading indicator.
		tripViewModel.showLoadingIndicator = !didComeFrom.isSilentRefresh
		val result: TripLoadResult = if (didComeFrom is DidComeFrom.DeepLinkTripId) {
			tripViewModel.loadTripFromDeepLink(didComeFrom)
		} else if (didComeFrom is DidComeFrom.SearchOnTripProposal) {
			tripViewModel.loadTripFromProposal(didComeFrom.tripReference)
		} else {
			tripViewModel.loadTrip()
		}

		tripViewModel.handleTripResult(result, false, didComeFrom.isSilentRefresh)
		val state = result.state
		if (state is LoadSuccess) {
			var priceInfo: TripPriceInfoDto? = (state.requireData() as TripDto).priceInfo
			val priceState = tripViewModel.priceLiveData
			// A missing price is fetched on the IO dispatcher by trip id. A trip list origin also
			// refetches an incomplete price, while other origins keep it as it is.
			if (priceInfo == null || (didComeFrom is DidComeFrom.TripList && priceInfo.isIncomplete)) {
				val tripId = (state.requireData() as TripDto).reference.id
				priceInfo = withContext(Dispatchers.IO, SuspendTask(tripViewModel, tripId, null, 22)) as TripPriceInfoDto
			}

			priceState.value = priceInfo
		}
	}
}
