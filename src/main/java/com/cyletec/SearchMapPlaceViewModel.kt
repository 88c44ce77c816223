package com.cyletec

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.model.Place
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Written from its callers (SearchMapPlaceFragment, the map's place search; FragmentListener's
 * default case, which enters, drops and selects its rows as for the other place lists): a
 * ListPlacesViewModel whose rows are the places the timetable place search (ApiClient.fetchLocations)
 * finds for the typed text. The place entered from the list is the screen's result.
 */
class SearchMapPlaceViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    ListPlacesViewModel(savedStateHandle, FeatureSettings.getInstance(application), null, ApiClient.getInstance(application)) {

    private val mutableResultsVisible = MutableStateFlow(false)

    /** The result list shows once a search text was typed. */
    val resultsVisible: StateFlow<Boolean> = mutableResultsVisible.asStateFlow()

    private val mutableSelectedPlace = MutableStateFlow<Place?>(null)

    /** The place chosen from the list; null until one is. */
    val selectedPlace: StateFlow<Place?> = mutableSelectedPlace.asStateFlow()

    val places: StateFlow<List<PlaceListItem>> get() = items

    private var searchJob: Job? = null

    /** Searches the places for the text; a newer text cancels the search still running. */
    fun search(query: CharSequence) {
        val text = query.toString()
        updateSearchText(text, false)
        searchJob?.cancel()
        if (text.isBlank()) {
            recentPlaces.clear()
            refreshItems()
            mutableResultsVisible.value = false
            return
        }
        searchJob = viewModelScope.launch {
            val found = try {
                apiClient.fetchLocations(text, null, null).places.map { it.toPlace() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger2.warn(e)
                emptyList()
            }
            recentPlaces.clear()
            recentPlaces.addAll(found)
            refreshItems()
            mutableResultsVisible.value = true
        }
    }

    override fun onPlaceSelected(place: Place, index: Int): Boolean {
        mutableSelectedPlace.value = place
        return true
    }
}
