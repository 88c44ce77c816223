/*
 * Fetches explore places for the connection search and fills the view model's suggestion lists
 * from the response. The query is sent only when no place is selected, and the focused field picks
 * departure or arrival as the event type. Cancellation is rethrown and other failures are logged.
 * In every case the selected place is then cleared and loading is switched off.
 */
package com.cyletec

import android.util.Log
import ch.sbb.mobile.android.vnext.common.dto.PlaceDto
import ch.sbb.mobile.android.vnext.common.dto.explore.CountryDto
import ch.sbb.mobile.android.vnext.common.dto.explore.PlacesResponseDto
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import java.util.concurrent.CancellationException

class PlacesSearchLoader(
    private val searchViewModel: ConnectionSearchViewModel,
    private val initialQuery: String
) {
    suspend fun load() {
        try {
            val query = if (searchViewModel.selectedPlace == null) initialQuery else ""
            val occasion = if (searchViewModel.focusMode == DepDestView.Mode.DEPARTURE) {
                TimetableEventType.DEPARTURE
            } else {
                TimetableEventType.ARRIVAL
            }
            val response: PlacesResponseDto =
                ApiClients.get(PlacesRepository.api).getExplorePlaces(query, occasion)

            // Outward suggestions are replaced, not merged, with one POI entry per country.
            searchViewModel.outwardSuggestions.clear()
            response.countries.let { countries: Iterable<CountryDto> ->
                searchViewModel.outwardSuggestions.addAll(
                    countries.map { Place(it.displayName, it.countryCode, PlaceType.POI) }
                )
            }

            if (searchViewModel.selectedPlace == null) {
                // A typed query replaces the suggested countries and stores the found places. An
                // empty query sets those places as suggestions instead.
                if (query.isNotEmpty()) {
                    searchViewModel.suggestedPlaces.clear()
                    searchViewModel.suggestedPlaces.addAll(
                        response.suggestedCountries.map { Place(it.displayName, it.countryCode, PlaceType.POI) }
                    )
                    searchViewModel.storePlaces(response.places.map { place: PlaceDto -> place.toPlace() })
                } else {
                    searchViewModel.setSuggested(response.places.map { place: PlaceDto -> place.toPlace() })
                }
            }
            searchViewModel.finishSearch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("PlacesSearchLoader", e.message, e)
        } finally {
            searchViewModel.selectedPlace = null
            searchViewModel.isLoading.value = false
        }
    }
}
