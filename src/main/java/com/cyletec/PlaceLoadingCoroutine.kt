package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads place suggestions for the current query and rebuilds the suggestion lists.
 *
 * @param query Current place query text
 * @param context Context used for the top city string
 */
internal suspend fun CheckoutViewModel.loadPlaceLists(
    query: String,
    context: Context
) {
    // These are references to the view model's lists, and they are mutated in place.
    val atbotPlaces = this.atbotSuggestions
    val risPlaces = this.risSuggestions
    val popularPlaces = this.popularSuggestions

    try {
        // Load the suggestions for the search text on the IO dispatcher
        val departureText = this.departureText
        // Computed before the IO call, so this reflects the input state at the start of loading.
        val isTopCityOrigin = departureText.length == 0 && this.activeInput === DepDestView.InputSlot.DEPARTURE
        // When a place is already selected, an empty search runs, which also rebuilds the popular
        // list.
        val searchText = if (this.selectedPlace == null) query else ""
        val suggestions = withContext(Dispatchers.IO) {
            placeRepository.searchPlaces(searchText, true)
        }

        // If search string is empty, add the top city option for the destination, otherwise the current location
        if (searchText.isEmpty()) {
            // The popular list is rebuilt only for an empty search. For a non-empty search, its
            // previous content stays.
            popularPlaces.clear()
            if (this.activeInput === DepDestView.InputSlot.DESTINATION) {
                popularPlaces.add(
                    Place(
                        displayName = context.getString(R.string.ipv_top_city_trips),
                        externalId = null,
                        type = PlaceType.UNKNOWN
                    )
                )
            } else {
                val currentLocation = this.currentLocation
                if (currentLocation != null) {
                    popularPlaces.add(
                        currentLocation
                    )
                }
            }
        }
        // If the search throws, it does so before any list is cleared, so nothing changes and
        // nothing is published.
        risPlaces.clear()
        atbotPlaces.clear()
        // The first element of the pair fills the ris list and the second fills the atbot list.
        risPlaces.addAll(suggestions.first)
        atbotPlaces.addAll(suggestions.second)

        // Update the recent places for the active input field
        val recentData = this.recentPlaces
        if (isTopCityOrigin) {
            // Empty departure input: clear the recent places
            recentData.clear()
        } else {
            updateRecentPlaces(recentData.toList())
        }
        // Reached only when everything above succeeded.
        publishSuggestions()
    } catch (e: CancellationException) {
        // Do not swallow cancellation; propagate so coroutine cancellation works correctly
        throw e
    } catch (e: Exception) {
        // Suppress the exception, the suggestions box stays empty
    }
}
