package com.cyletec;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Written from its caller (SwitchingTask kind 25): the view-model factory of AddTileDialogFragment.
 * Each creation gets the location provider, the searched-places store and the API client, plus
 * its own saved-state handle (as StationSearchViewModel.Factory does).
 */
public final class AddTileViewModelFactory implements ViewModelProvider.Factory {
    public final AddTileDialogFragment fragment;
    public final FeatureSettings locationProvider;
    public final TicketRepository searchedPlaces;
    public final ApiClient apiClient;

    public AddTileViewModelFactory(AddTileDialogFragment fragment, FeatureSettings locationProvider, TicketRepository searchedPlaces, ApiClient apiClient, int flags) {
        this.fragment = fragment;
        this.locationProvider = locationProvider;
        this.searchedPlaces = searchedPlaces;
        this.apiClient = apiClient;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) new AddTileViewModel(SavedStateHandleSupport.createSavedStateHandle(extras),
                locationProvider, searchedPlaces, apiClient);
    }
}
