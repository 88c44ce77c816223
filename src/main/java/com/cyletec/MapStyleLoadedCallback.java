/*
 * Finishes setting up a map dialog once the map reports ready: it clears the presenter, draws the
 * station's indoor data, focuses a floor, then loads and refreshes the journey route. The dialog,
 * the map object, the station key and the trip holder are all fixed at construction. The dialog's
 * lazily created overlay and route mapper are read through its lazy fields on each use.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto;

import java.time.LocalDateTime;
import androidx.viewbinding.ViewBinding;

public final class MapStyleLoadedCallback implements MapReadyListener {
    public final MapDialogFragment owner;
    public final org.maplibre.android.maps.f map;
    public final String stationKey;
    public final ResultHolder2 tripState;

    public MapStyleLoadedCallback(MapDialogFragment mapDialogFragment, org.maplibre.android.maps.f map, String str, ResultHolder2 resultHolder2) {
        this.owner = mapDialogFragment;
        this.map = map;
        this.stationKey = str;
        this.tripState = resultHolder2;
    }

    @Override
    public final void onMapReady(org.maplibre.android.maps.k style) {
        String str = MapDialogFragment.CLASS_NAME;
        // The style argument is only null-checked; everything after works on the stored map
        // object.
        style.getClass();
        MapDialogFragment mapDialogFragment = this.owner;
        // Reset comes first so the presenter holds nothing from a previous load before new layers
        // are added.
        mapDialogFragment.getMapPresenter().reset();
        IndoorMapOverlay indoorMapOverlay = (IndoorMapOverlay) mapDialogFragment.bindingLazy.getValue();
        org.maplibre.android.maps.f map = this.map;
        map.getClass();
        mapDialogFragment.getResources().getDimensionPixelSize(DimenRes.dp48);
        String stationKey = this.stationKey;
        // Loads the station's indoor data onto the map; the next line then focuses the floor from
        // floorLazy, passing 48dp for each of three padding arguments and false for both flags.
        indoorMapOverlay.loadGeoJson(map, stationKey);
        ((IndoorMapOverlay) mapDialogFragment.bindingLazy.getValue()).focusLevel((String) mapDialogFragment.floorLazy.getValue(), mapDialogFragment.getResources().getDimensionPixelSize(DimenRes.dp48), mapDialogFragment.getResources().getDimensionPixelSize(DimenRes.dp48), mapDialogFragment.getResources().getDimensionPixelSize(DimenRes.dp48), false, false);
        JourneyRouteMapper journeyRouteMapper = (JourneyRouteMapper) mapDialogFragment.mapLayerLazy.getValue();
        ViewBinding viewBinding = mapDialogFragment.binding;
        // Throws NullPointerException if the dialog's binding is null, so route loading needs a
        // live binding.
        viewBinding.getClass();
        journeyRouteMapper.loadRoute(stationKey, map, ((MapDialogBinding) viewBinding).mapContainer);
        JourneyRouteMapper journeyRouteMapper2 = (JourneyRouteMapper) mapDialogFragment.mapLayerLazy.getValue();
        TripDto tripDto = this.tripState.trip;
        // The route is refreshed against the local time at the moment the style finished loading.
        LocalDateTime localDateTime = LocalDateTime.now();
        localDateTime.getClass();
        journeyRouteMapper2.refreshRoute(tripDto, localDateTime);
    }
}
