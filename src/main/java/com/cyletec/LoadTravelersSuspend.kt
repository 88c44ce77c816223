/*
 * Builds TravelerInfo entries from the travelers returned by setLoggedIn(true) and publishes them
 * as a success outcome. Any other exception becomes an error outcome. Travelers with a null id are
 * skipped.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.util.concurrent.CancellationException

internal suspend fun TravelerSelectionViewModel.loadTravelers() {
    try {
        val travelers = travelerDatabase.setLoggedIn(true).mapNotNull { traveler ->
            traveler.travelerId?.toLong()?.let {
                TravelerInfo(
                    travelerId = it,
                    name = traveler.fullName,
                    associatedDkCards = traveler.getFareNetworkCardsByFilter(TravelerModel.CardFilter.ALL),
                    associatedIpvCards = traveler.internationalTravelCards,
                    swissPassType = traveler.getTravelCardType(false)
                )
            }
        }
        outcomeState.value = SuccessOutcome(travelers)
    } catch (cancel: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as an
        // error outcome.
        throw cancel
    } catch (e: Exception) {
        outcomeState.value = ErrorOutcome(ErrorFactory.fromThrowable(e))
    }
}
