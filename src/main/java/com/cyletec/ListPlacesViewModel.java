package com.cyletec;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.model.Place;

import androidx.lifecycle.ViewModelKt;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for the base of the place-picking view models (PickDepDestViewModel, ProblemReportViewModel,
 * StationSearchViewModel), written from its callers: the shared constructor, the place lists, the search
 * text and the place-selection hooks each subclass overrides under its own name.
 */
public abstract class ListPlacesViewModel extends ViewModel {

    public static final String TAG = "ListPlacesViewModel";

    public static boolean initialized;

    public final FeatureSettings locationProvider;
    public final Object navigator;
    public final ApiClient apiClient;

    public final MutableStateFlow isLoading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow searchText = StateFlowKt.MutableStateFlow("");

    public final ArrayList<Place> recentPlaces = new ArrayList<>();
    public final ArrayList<Place> favouritePlaces = new ArrayList<>();

    public boolean useStations;

    /** The rows of the place list: the favourites first, then the recent places. */
    public final MutableStateFlow<List<PlaceListItem>> items = StateFlowKt.MutableStateFlow(new ArrayList<>());

    protected ListPlacesViewModel(Object savedStateHandle, FeatureSettings locationProvider, Object navigator, ApiClient apiClient) {
        this.locationProvider = locationProvider;
        this.navigator = navigator;
        this.apiClient = apiClient;
    }

    public boolean onPlaceSelected(Place place, int index) {
        return false;
    }

    public boolean updatePlace(Place place, int index) {
        return onPlaceSelected(place, index);
    }

    /** A place entered from the list is chosen as any other place. */
    public boolean enter(Place place, boolean isFavorite) {
        return updatePlace(place, 0);
    }

    /** A row left (swiped away) drops its place from the list it came from. */
    public void exit(PlaceListItem item) {
        Place place = item.getPlace();
        if (item instanceof FavoriteItem) {
            favouritePlaces.remove(place);
        } else {
            recentPlaces.remove(place);
        }
        refreshItems();
    }

    /** The row at the index is entered; an index outside the list changes nothing. */
    public void selectIndex(int index) {
        List<PlaceListItem> rows = items.getValue();
        if (index >= 0 && index < rows.size()) {
            PlaceListItem item = rows.get(index);
            enter(item.getPlace(), item instanceof FavoriteItem);
        }
    }

    /** Rebuilds the rows from the favourite and recent places. */
    public void refreshItems() {
        ArrayList<PlaceListItem> rows = new ArrayList<>();
        for (Place place : favouritePlaces) {
            rows.add(new FavoriteItem(place));
        }
        for (Place place : recentPlaces) {
            rows.add(new SearchItem(place, !favouritePlaces.contains(place)));
        }
        items.setValue(rows);
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isSearchEnabled() {
        return isEnabled();
    }

    public boolean isSubmitEnabled() {
        return isEnabled();
    }

    /** A typed text is searched as it changes (the dep/dest views hand each change in here). */
    public void updateSearchText(String text, boolean useStations) {
        loadSuggestions(text, useStations);
    }

    private Job searchJob;

    /**
     * Searches the places for the text (ApiClient.fetchLocations, stations only when asked): the
     * places found are the recent places of the list; a blank text clears them. A newer text
     * cancels the search still running.
     */
    public void loadSuggestions(String text, boolean useStations) {
        this.useStations = useStations;
        searchText.setValue(text == null ? "" : text);
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) new PlaceSuggestionSearch(this, text == null ? "" : text, useStations));
    }
}
