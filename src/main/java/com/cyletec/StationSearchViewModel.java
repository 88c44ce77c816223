package com.cyletec;
import androidx.lifecycle.SavedStateHandle;
import kotlin.collections.EmptySet;

import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.Place;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Search is disabled here; places only arrive through updatePlace, which fills either the from or
 * the to field.
 */
public final class StationSearchViewModel extends ListPlacesViewModel {
    public final Long stationId;
    public final TicketConfigRepository repository;
    public final DynamicModuleRegistry moduleRegistry;
    public final MutableStateFlow contentState;
    public final MutableStateFlow fromPlace;
    public final StateFlow fromPlaceFlow;
    public final MutableStateFlow toPlace;
    public final StateFlow toPlaceFlow;
    public DepartureTableField focusedField;

    public StationSearchViewModel(SavedStateHandle savedStateHandle, Long l, TicketConfigRepository repository, DynamicModuleRegistry searchParams, FeatureSettings locationProvider2, DataSource2 dataSource, ApiClient apiClient) {
        repository.getClass();
        searchParams.getClass();
        locationProvider2.getClass();
        dataSource.getClass();
        apiClient.getClass();
        super(savedStateHandle, locationProvider2, dataSource, apiClient);
        DepartureTableField departureTableField;
        this.stationId = l;
        this.repository = repository;
        this.moduleRegistry = searchParams;
        // The saved bundle restores which field had focus, so a recreated screen keeps writing to
        // the same field.
        Bundle bundle = (Bundle) savedStateHandle.get("DEPARTURETABLE_SAVED_STATE_PROVIDER");
        MutableStateFlow attachmentsState = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
        this.contentState = attachmentsState;
        MutableStateFlow wrapNullable = StateFlowKt.MutableStateFlow(null);
        this.fromPlace = wrapNullable;
        this.fromPlaceFlow = FlowKt.asStateFlow(wrapNullable);
        MutableStateFlow wrapNullable2 = StateFlowKt.MutableStateFlow(null);
        this.toPlace = wrapNullable2;
        this.toPlaceFlow = FlowKt.asStateFlow(wrapNullable2);
        if (bundle != null) {
            // The typed getSerializable overload exists only from API 33; older versions use the
            // untyped call and cast.
            if (Build.VERSION.SDK_INT >= 33) {
                departureTableField = (DepartureTableField) bundle.getSerializable("CURRENTLY_FOCUSED_SAVED_STATE", DepartureTableField.class);
            } else {
                departureTableField = (DepartureTableField) bundle.getSerializable("CURRENTLY_FOCUSED_SAVED_STATE");
            }
        } else {
            // With no saved bundle no field is focused, and updatePlace ignores places until one
            // is set.
            departureTableField = null;
        }
        this.focusedField = departureTableField;
        // Departures are only loaded when a station id was given.
        if (l != null) {
            long longValue = l.longValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DepartureLoadingCoroutine(this, longValue, null, 1));
        }
    }

    @Override
    public final boolean isSearchEnabled() {
        return false;
    }

    @Override
    public final boolean updatePlace(Place place, int i) {
        DepartureTableField departureTableField = this.focusedField;
        if (departureTableField != null) {
            // Every field other than FROM writes the to place.
            MutableStateFlow attachmentsState = departureTableField == DepartureTableField.FROM ? this.fromPlace : this.toPlace;
            // The place is stored even when unchanged; the return value only reports whether it
            // differed from the old value.
            boolean z = !Intrinsics.areEqual(attachmentsState.getValue(), place);
            attachmentsState.setValue(place);
            return z;
        }
        return false;
    }
}
