package com.cyletec;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.maplibre.android.geometry.LatLng;

/**
 * Written from its caller (FragmentLambda kind 0, PoiDetailFragment): builds the POI detail's
 * MapLocationViewModel from the API client, the feature settings, the station id and the POI
 * coordinates the fragment was opened with.
 */
public final class PoiViewModelFactory implements ViewModelProvider.Factory {
    private final ApiClient apiClient;
    private final FeatureSettings featureSettings;
    private final String sbbId;
    private final LatLng coordinates;
    private final Fragment host;

    public PoiViewModelFactory(ApiClient apiClient, FeatureSettings featureSettings, String sbbId, LatLng coordinates, Fragment host) {
        this.apiClient = apiClient;
        this.featureSettings = featureSettings;
        this.sbbId = sbbId;
        this.coordinates = coordinates;
        this.host = host;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MapLocationViewModel(apiClient, featureSettings, sbbId, coordinates);
    }
}
