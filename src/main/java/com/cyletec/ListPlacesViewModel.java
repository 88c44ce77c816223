package com.cyletec;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.common.model.Place;

import java.util.ArrayList;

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

    public boolean isEnabled() {
        return true;
    }

    public boolean isSearchEnabled() {
        return isEnabled();
    }

    public boolean isSubmitEnabled() {
        return isEnabled();
    }

    public void updateSearchText(String text, boolean useStations) {
        this.useStations = useStations;
        searchText.setValue(text == null ? "" : text);
    }

    public void loadSuggestions(String text, boolean useStations) {
        updateSearchText(text, useStations);
    }
}
