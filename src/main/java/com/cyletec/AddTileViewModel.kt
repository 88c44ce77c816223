package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.Place
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Written from its callers (AddTileDialogFragment, its view-model factory AddTileViewModelFactory,
 * FocusChangeHandler kind 2, FragmentListener kind 1): the place picker of the add-tile dialog. It
 * is one of the place-list view models ([ListPlacesViewModel]: search text, suggestions, recent
 * and favourite places over the "SearchedPlaces" store and the API client); a chosen place is
 * emitted once on [effects], and the dialog hands it to its parent and closes.
 */
class AddTileViewModel(
    savedStateHandle: Any?,
    locationProvider: FeatureSettings,
    searchedPlaces: TicketRepository,
    apiClient: ApiClient,
) : ListPlacesViewModel(savedStateHandle, locationProvider, searchedPlaces, apiClient) {

    private val selectedPlaces = Channel<Place>(Channel.BUFFERED)

    /** Each chosen place, once. */
    val effects: Flow<Place> = selectedPlaces.receiveAsFlow()

    override fun onPlaceSelected(place: Place?, index: Int): Boolean {
        if (place == null) {
            return false
        }
        selectedPlaces.trySend(place)
        return true
    }
}
