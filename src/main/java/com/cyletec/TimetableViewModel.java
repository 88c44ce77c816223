package com.cyletec;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;
import androidx.lifecycle.SavedStateHandle;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Map and departure-table state for the timetable screen. The selected POI, map style and filter
 * survive process death through the saved-state bundle.
 */
public final class TimetableViewModel extends ViewModel {

    public final ApiClient apiClient;

    public final FeatureSettings featureSettings;

    public final DynamicModuleRegistry moduleRegistry;

    public final Analytics tabState;

    public final MutableStateFlow<Boolean> showMapState;

    public final StateFlow<Boolean> showMap;

    public final MutableStateFlow mapPoiState;

    public final StateFlow mapPoi;

    public final MutableStateFlow poiDetailState;

    public final StateFlow poiDetail;

    public final MutableStateFlow<PoiLookupResult> selectedPoiState;

    public final StateFlow<PoiLookupResult> selectedPoi;

    public final MutableStateFlow poiLoadState;

    public final StateFlow poiLoad;

    public final MutableStateFlow routeState;

    public final StateFlow route;

    public final MutableStateFlow<DepartureTableState> timetableState;

    public final StateFlow<DepartureTableState> timetable;

    public final MutableStateFlow filterState;

    public final StateFlow filter;

    /** The map flag and the map's POIs together (the pair combine emits on every change of either). */
    public final kotlinx.coroutines.flow.Flow combinedFilters;

    public Job loadJob;

    public Job poiJob;

    public Job aggregateJob;

    public boolean isAerialStyle;

    /** The enabled module instances (DynamicModuleInstances rows) in sort_order; null until read. */
    public final MutableStateFlow<java.util.List<DynamicModuleInstanceEntity>> modulesState = StateFlowKt.MutableStateFlow(null);

    public final StateFlow<java.util.List<DynamicModuleInstanceEntity>> modules = FlowKt.asStateFlow(modulesState);

    public TimetableViewModel(
            Analytics prefs,
            ApiClient api,
            FeatureSettings features,
            DynamicModuleRegistry registry,
            SavedStateHandle savedStateHandle) {
        this.tabState = prefs;
        this.apiClient = api;
        this.featureSettings = features;
        this.moduleRegistry = registry;

        // Null on a fresh start; every restore below then falls back to its default.
        Bundle timetableState = (Bundle) savedStateHandle.remove(TIMETABLE_STATE_KEY);

        // The map is shown by default when no preference has been stored.
        this.showMapState = StateFlowKt.MutableStateFlow(prefs.prefs.getBoolean("KEY_SHOW_MAP", true));
        this.showMap = FlowKt.asStateFlow(this.showMapState);

        this.mapPoiState = StateFlowKt.MutableStateFlow(null);
        this.mapPoi = FlowKt.asStateFlow(this.mapPoiState);

        this.combinedFilters = FlowKt.combine(this.showMap, this.mapPoi,
                (kotlin.jvm.functions.Function3<Boolean, Object, kotlin.coroutines.Continuation<? super kotlin.Pair<Boolean, Object>>, Object>)
                        (show, pois, continuation) -> new kotlin.Pair<>(show, pois));

        this.poiDetailState = StateFlowKt.MutableStateFlow(null);
        this.poiDetail = FlowKt.asStateFlow(this.poiDetailState);

        MapPoi poi = null;
        if (timetableState != null) {
            Parcelable parcelable = (Parcelable) BaseState.getParcelableCompat(timetableState, "KEY_SELECTED_MAP_POI", MapPoi.class);
            if (parcelable == null) {
                poi = null;
            } else {
                poi = (MapPoi) parcelable;
            }
        }

        // Restores the selection as found only when a POI was saved.
        this.selectedPoiState = StateFlowKt.MutableStateFlow(poi != null ? new PoiFound(poi) : null);
        this.selectedPoi = FlowKt.asStateFlow(this.selectedPoiState);

        this.poiLoadState = StateFlowKt.MutableStateFlow(null);
        this.poiLoad = FlowKt.asStateFlow(this.poiLoadState);

        this.routeState = StateFlowKt.MutableStateFlow(null);
        this.route = FlowKt.asStateFlow(this.routeState);

        if (timetableState != null) {
            this.isAerialStyle = timetableState.getBoolean("KEY_IS_MAP_STYLE_AERIAL");
        } else {
            this.isAerialStyle = false;
        }

        this.timetableState = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        this.timetable = FlowKt.asStateFlow(this.timetableState);

        PoiCategoryFilter filterParcel = null;
        if (timetableState != null) {
            Parcelable parcelable = (Parcelable) BaseState.getParcelableCompat(timetableState, "KEY_SELECTED_MAP_FILTER", PoiCategoryFilter.class);
            if (parcelable == null) {
                filterParcel = null;
            } else {
                filterParcel = (PoiCategoryFilter) parcelable;
            }
        }

        this.filterState = StateFlowKt.MutableStateFlow(filterParcel);
        this.filter = FlowKt.asStateFlow(this.filterState);

        // Registers under the same key that was consumed above, so the next restore finds the
        // state this instance writes.
        // The selected POI, the aerial flag and the filter, under the keys read above.
        savedStateHandle.setSavedStateProvider(TIMETABLE_STATE_KEY, () -> {
            Bundle saved = new Bundle();
            PoiLookupResult selection = selectedPoiState.getValue();
            saved.putParcelable("KEY_SELECTED_MAP_POI", selection != null ? selection.getPoi() : null);
            saved.putBoolean("KEY_IS_MAP_STYLE_AERIAL", isAerialStyle);
            saved.putParcelable("KEY_SELECTED_MAP_FILTER", (Parcelable) filterState.getValue());
            return saved;
        });

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineDispatchLambda(this, null, 7));

        // Starts loading at once when a POI was restored; otherwise it does nothing.
        loadSelectedPoi();
    }

    /**
     * Does nothing unless a POI is selected and that POI has a non-null sbbId.
     */
    public final void loadSelectedPoi() {
        StateFlow stateLoader = this.selectedPoi;
        PoiLookupResult marker = (PoiLookupResult) stateLoader.getValue();
        MapPoi poi;
        if (marker != null) {
            poi = marker.getPoi();
        } else {
            poi = null;
        }

        if (this.poiJob != null) {
            this.poiJob.cancel(null);
        }
        if (this.aggregateJob != null) {
            this.aggregateJob.cancel(null);
        }

        if (poi != null) {
            String sbbId = poi.getSbbId();
            if (sbbId != null) {
                MapPoiType type = poi.getType();

                Job existingJob = this.poiJob;
                // Cancels the previous load first, so only the latest selection's load can finish.
                if (existingJob != null) {
                    existingJob.cancel(null);
                }

                CoroutineScope viewModelScope1 = ViewModelKt.getViewModelScope(this);
                CoroutineDispatcher dispatcher1 = DispatcherHolder2.DEFAULT;
                this.poiJob = BuildersKt.launch(viewModelScope1, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadPoiCoroutine(this, sbbId, null));

                Job existingAggJob = this.aggregateJob;
                // Always cancelled, but restarted only for bike- and car-sharing POIs, because
                // only those get a delayed refresh.
                if (existingAggJob != null) {
                    existingAggJob.cancel(null);
                }

                if (type instanceof MapPoiType.Poi.BikeSharing || type instanceof MapPoiType.Poi.CarSharing) {
                    CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(this);
                    long ttl = CACHE_TTL;
                    // The POI is loaded again every CACHE_TTL, the first time after one interval.
                    PoiRefreshCoroutine poiRefreshCoroutine = new PoiRefreshCoroutine(this, sbbId, ttl, ttl);

                    this.aggregateJob = BuildersKt.launch(viewModelScope2, Dispatchers.getIO(), CoroutineStart.DEFAULT, poiRefreshCoroutine);
                }
            }
        }
    }

    /**
     * 100 seconds, which is 100000 ms.
     */
    public static final long CACHE_TTL = java.util.concurrent.TimeUnit.SECONDS.toMillis(100);

    /**
     * The class simple name combined with a fixed suffix, so the key stays the same across
     * launches.
     */
    public static final String TIMETABLE_STATE_KEY = ParcelListReader.concat(
            TimetableViewModel.class.getSimpleName(),
            ".SAVED_STATE_TIMETABLE_WITH_MAP"
    );

    // resetFilters(Context) (no caller; its ResetFiltersCoroutine stands in no version) stands in TimetableViewModelLibrary.

    /**
     * Clears the previous load result first. A null poi clears the selection. Nothing is loaded
     * here.
     */
    public final void selectPoi(MapPoi poi) {
        this.poiLoadState.setValue(null);
        PoiFound cleanPoi = null;
        if (poi != null) {
            cleanPoi = new PoiFound(poi);
        }
        this.selectedPoiState.setValue(cleanPoi);
    }

    /**
     * Re-reads the enabled module instances of the module table (columns as RecordReaderSuspend
     * kind 2 reads them) on the IO dispatcher; the tab's pager shows one page per instance.
     */
    public final void refreshModules() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            java.util.ArrayList<DynamicModuleInstanceEntity> rows = new java.util.ArrayList<>();
            try (android.database.Cursor cursor = moduleRegistry.store.query(null, "enabled = ?", new String[]{"1"}, "sort_order")) {
                while (cursor.moveToNext()) {
                    rows.add(new DynamicModuleInstanceEntity(
                            cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("sort_order")),
                            true,
                            cursor.getLong(cursor.getColumnIndexOrThrow("module_id")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("module_item_id"))));
                }
            }
            modulesState.setValue(rows);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Switches the module instances of one departure table off (the hide button of its page,
     * DepartureTableFragment) and re-reads the modules, so its page leaves the pager; the module
     * list (DynamicModuleInstanceListViewModel.setCurrentLocationEnabled) switches it on again.
     */
    public final void hideModuleItem(long moduleItemId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("enabled", 0);
            moduleRegistry.store.updateRows(values, "module_item_id = ?", new String[]{String.valueOf(moduleItemId)});
            refreshModules();
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The map's resting centre, as the map tab's camera reports it (null before the first camera rest). */
    public final MutableStateFlow<org.maplibre.android.geometry.LatLng> mapTarget = StateFlowKt.MutableStateFlow(null);

    public final void setMapTarget(org.maplibre.android.geometry.LatLng target) {
        mapTarget.setValue(target);
    }

    /** Shows or hides the map and stores the choice under the key the constructor reads. */
    public final void toggleMap() {
        boolean show = !showMapState.getValue();
        tabState.prefs.edit().putBoolean("KEY_SHOW_MAP", show).apply();
        showMapState.setValue(show);
    }

    /** Selects a POI category filter; selecting the active one again clears it. */
    public final void toggleFilter(PoiCategoryFilter filter) {
        filterState.setValue(filter == filterState.getValue() ? null : filter);
    }

    public final void showFilterIfNeeded(Context context) {
        StateFlow locState = this.showMap;
        Boolean isVisible = (Boolean) locState.getValue();
        // Work is started only while the map is hidden: the tab then shows the module pages (the
        // departure tables) instead of the map, so they are read (SuspendActionLambda kind 9, which
        // stands nowhere; the map tab loaded them on a swipe refresh only).
        if (!isVisible) {
            refreshModules();
        }
    }

}
