package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.PlaceType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The place search of the place lists (ListPlacesViewModel.loadSuggestions): the places that the
 * timetable place search finds for a typed text (only stations when [useStations]) become the
 * list's recent places, a blank text clears them; the rows are rebuilt and the loading flag cleared
 * either way. A failed search keeps the previous places, as the ticketing screen's search does.
 */
class PlaceSuggestionSearch(
    private val viewModel: ListPlacesViewModel,
    private val query: String,
    private val useStations: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = query.isNotBlank()
        try {
            val found = if (query.isBlank()) {
                emptyList()
            } else {
                viewModel.apiClient.fetchLocations(query, if (useStations) listOf(PlaceType.STATION) else null, null)
                    .places.map { it.toPlace() }
            }
            viewModel.recentPlaces.clear()
            viewModel.recentPlaces.addAll(found)
            viewModel.refreshItems()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.warn(e)
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
