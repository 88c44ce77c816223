/*
 * Backs a screen where the user picks a from place and a to place. The focused field decides which
 * of two state flows updatePlace writes, and a save flag turns on once the from place is set. The
 * focused field is restored from a saved-state bundle, and the selected connection types are kept
 * as a set. When a station id is given, the constructor launches a DepartureLoadingCoroutine with
 * it. Typed text goes to the superclass's loadSuggestions, and isSearchEnabled always returns
 * false.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Application;
import kotlin.collections.EmptySet;
import kotlin.collections.CollectionsKt;

import java.util.List;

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

    public StationSearchViewModel(SavedStateHandle savedStateHandle, Long l, TicketConfigRepository repository, DynamicModuleRegistry searchParams, FeatureSettings locationProvider2, TicketRepository dataSource, ApiClient apiClient) {
        super(savedStateHandle, locationProvider2, dataSource, apiClient);
        // These getClass() calls throw NullPointerException for a null argument, but only after
        // the superclass constructor has already received three of the arguments.
        repository.getClass();
        searchParams.getClass();
        locationProvider2.getClass();
        dataSource.getClass();
        apiClient.getClass();
        DepartureTableField departureTableField;
        this.stationId = l;
        this.repository = repository;
        this.moduleRegistry = searchParams;
        Bundle bundle = (Bundle) savedStateHandle.get("DEPARTURETABLE_SAVED_STATE_PROVIDER");
        MutableStateFlow attachmentsState = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
        this.contentState = attachmentsState;
        MutableStateFlow wrapNullable = StateFlowKt.MutableStateFlow(null);
        this.fromPlace = wrapNullable;
        this.fromPlaceFlow = FlowKt.asStateFlow(wrapNullable);
        MutableStateFlow wrapNullable2 = StateFlowKt.MutableStateFlow(null);
        this.toPlace = wrapNullable2;
        this.toPlaceFlow = FlowKt.asStateFlow(wrapNullable2);
        // On SDK 33 and later the typed getSerializable overload is used; older versions use the
        // untyped call and a cast. Without a bundle no field is focused, so updatePlace ignores
        // places until setFieldInFocus is called.
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                departureTableField = bundle.getSerializable("CURRENTLY_FOCUSED_SAVED_STATE", DepartureTableField.class);
            } else {
                departureTableField = (DepartureTableField) bundle.getSerializable("CURRENTLY_FOCUSED_SAVED_STATE");
            }
        } else {
            departureTableField = null;
        }
        this.focusedField = departureTableField;
        // Field initialisers such as isSaveEnabled run right after the superclass constructor and
        // before this body, so the flag exists before the coroutine is launched.
        if (l != null) {
            long longValue = l.longValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new DepartureLoadingCoroutine(this, longValue, null, 1));
        }
    }

    @Override
    public final boolean isSearchEnabled() {
        return false;
    }

    /** Stores the edited departure table (StationSearchStore.saveDepartureTable). */
    public final void saveDepartureTable() {
        StationSearchStore.saveDepartureTable(this);
    }

    /** Deletes the edited departure table (StationSearchStore.deleteDepartureTable). */
    public final void deleteDepartureTable() {
        StationSearchStore.deleteDepartureTable(this);
    }

    @Override
    public final boolean updatePlace(Place place, int i) {
        DepartureTableField departureTableField = this.focusedField;
        if (departureTableField != null) {
            // Any focused field other than FROM writes the to place.
            MutableStateFlow attachmentsState = departureTableField == DepartureTableField.FROM ? this.fromPlace : this.toPlace;
            // The change flag is computed before the write. For example, setting the same place
            // twice returns true and then false.
            boolean z = !Intrinsics.areEqual(attachmentsState.getValue(), place);
            attachmentsState.setValue(place);
            // Only the from place enables saving; the to place may stay null.
            isSaveEnabled.setValue(fromPlace.getValue() != null);
            return z;
        }
        return false;
    }

    public final MutableStateFlow<Boolean> isSaveEnabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final StateFlow<Place> getFromLocation() {
        return fromPlaceFlow;
    }

    public final StateFlow<Place> getDirectionLocation() {
        return toPlaceFlow;
    }

    public final void setFieldInFocus(DepartureTableField field) {
        this.focusedField = field;
    }

    public final void onUserTextInput(String text) {
        loadSuggestions(text, true);
    }

    public final void onTextCleared() {
        // Clears whichever place the focused field points at, and clearing the from place also
        // turns saving off.
        updatePlace(null, 0);
    }

    public final void selectedTypesChanged(List<ConnectionEnum> types) {
        // Duplicate types in the list collapse into one set entry.
        contentState.setValue(CollectionsKt.toSet(types));
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final Long id;

        public Factory(Application application, Long id) {
            this.application = application;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // Builds the view model from the saved-state handle in the creation extras and the
            // stored id; the searched-place data source is created under the name SearchedPlaces.
            return (T) new StationSearchViewModel(SavedStateHandleSupport.createSavedStateHandle(extras), id,
                    new TicketConfigRepository(2, application), new DynamicModuleRegistry(application),
                    FeatureSettings.getInstance(application), new TicketRepository(application, "SearchedPlaces"),
                    ApiClient.getInstance(application));
        }
    }
}
