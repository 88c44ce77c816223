/*
 * Keeps the departure, three via places and destination of a route picker as five state flows,
 * restored from and saved to the SavedStateHandle under one provider key. The flows are combined
 * into connectionFlow, an InputForConnection that updates whenever any place changes. A selected
 * place goes into the flow of the currently focused slot, and a separate list tracks which slots
 * have focus or use current location. Factory builds the model with its dependencies.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.core.os.BundleCompat;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class PickDepDestViewModel extends ListPlacesViewModel {
    /**
     * Both flags are set true in the constructor; enabled is the value isEnabled reports.
     */
    public boolean initialized;
    public boolean enabled;
    public final MutableStateFlow departureState;
    public final MutableStateFlow via1State;
    public final MutableStateFlow via2State;
    public final MutableStateFlow via3State;
    public final MutableStateFlow destinationState;
    public final StateFlow connectionFlow;
    /**
     * Slots added by updateFocus, with no duplicates; onPlaceSelected removes the focused slot
     * from this list.
     */
    public final ArrayList focusedFields;
    /**
     * The slot onPlaceSelected writes into. When it is null, a selected place is dropped and
     * onPlaceSelected returns false.
     */
    public DepDestView.InputSlot currentlyFocused;
    public boolean locationEnabled;
    public boolean suggestLocation;

    public PickDepDestViewModel(SavedStateHandle savedStateHandle, FeatureSettings featureSettings, TicketRepository dataSource, ApiClient apiClient) {
        super(savedStateHandle, featureSettings, dataSource, apiClient);
        // Null when there is no saved state; in that case every place and the focused slot start
        // as null.
        Bundle bundle = (Bundle) savedStateHandle.get("PICKDEPDEST_SAVED_STATE_PROVIDER");
        this.initialized = true;
        this.enabled = true;
        this.departureState = StateFlowKt.MutableStateFlow(bundle != null ? BundleCompat.getParcelable(bundle, "DEPARTURE_SAVED_STATE", Place.class) : null);
        this.via1State = StateFlowKt.MutableStateFlow(bundle != null ? BundleCompat.getParcelable(bundle, "VIA1_SAVED_STATE", Place.class) : null);
        this.via2State = StateFlowKt.MutableStateFlow(bundle != null ? BundleCompat.getParcelable(bundle, "VIA2_SAVED_STATE", Place.class) : null);
        this.via3State = StateFlowKt.MutableStateFlow(bundle != null ? BundleCompat.getParcelable(bundle, "VIA3_SAVED_STATE", Place.class) : null);
        this.destinationState = StateFlowKt.MutableStateFlow(bundle != null ? BundleCompat.getParcelable(bundle, "DESTINATION_SAVED_STATE", Place.class) : null);
        // The five fields as one input, as the initial value below builds it.
        kotlinx.coroutines.flow.Flow combined = FlowKt.combine(this.departureState, this.via1State, this.via2State, this.via3State, this.destinationState,
                (departure, via1, via2, via3, destination, continuation) -> new InputForConnection((Place) departure, (Place) via1, (Place) via2, (Place) via3, (Place) destination));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Passed to stateIn as the sharing strategy of connectionFlow in the view-model scope.
        SharingPolicy policy = new SharingPolicy(5000L, Long.MAX_VALUE);
        // The initial value is built from the five current values, so connectionFlow holds the
        // restored route before any collector starts.
        this.connectionFlow = FlowKt.stateIn(combined, scope, policy, new InputForConnection((Place) this.departureState.getValue(), (Place) this.via1State.getValue(), (Place) this.via2State.getValue(), (Place) this.via3State.getValue(), (Place) this.destinationState.getValue()));
        this.focusedFields = new ArrayList<>();
        // On API 33 and up the slot is read with the typed getSerializable; older versions use the
        // untyped call and a cast.
        this.currentlyFocused = bundle != null
                ? (Build.VERSION.SDK_INT >= 33
                ? bundle.getSerializable("CURRENTLY_FOCUSED_SAVED_STATE", DepDestView.InputSlot.class)
                : (DepDestView.InputSlot) bundle.getSerializable("CURRENTLY_FOCUSED_SAVED_STATE")) : null;
        // Saves the fields and the focused input under the keys read at the start of this constructor.
        savedStateHandle.setSavedStateProvider("PICKDEPDEST_SAVED_STATE_PROVIDER", () -> {
            Bundle saved = new Bundle();
            saved.putParcelable("DEPARTURE_SAVED_STATE", (Place) this.departureState.getValue());
            saved.putParcelable("VIA1_SAVED_STATE", (Place) this.via1State.getValue());
            saved.putParcelable("VIA2_SAVED_STATE", (Place) this.via2State.getValue());
            saved.putParcelable("VIA3_SAVED_STATE", (Place) this.via3State.getValue());
            saved.putParcelable("DESTINATION_SAVED_STATE", (Place) this.destinationState.getValue());
            // A null focused slot is saved as null and restored as null.
            saved.putSerializable("CURRENTLY_FOCUSED_SAVED_STATE", this.currentlyFocused);
            return saved;
        });
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean onPlaceSelected(Place place, int index) {
        DepDestView.InputSlot focused = currentlyFocused;
        ArrayList list = focusedFields;
        if (CollectionsKt.contains(list, focused)) {
            kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(list).remove(currentlyFocused);
        }
        DepDestView.InputSlot slot = currentlyFocused;
        if (slot != null) {
            MutableStateFlow state = getPlaceFlow(slot);
            if (!Intrinsics.areEqual((Place) state.getValue(), place)) {
                state.setValue(place);
                return true;
            }
        }
        return false;
    }

    public final MutableStateFlow placeFlow(DepDestView.InputSlot inputSlot) {
        return getPlaceFlow(inputSlot);
    }

    public final DepDestView.InputSlot getFocusedInput() {
        return currentlyFocused;
    }

    public final void setFocusedInput(DepDestView.InputSlot inputSlot) {
        currentlyFocused = inputSlot;
    }

    /**
     * A null slot makes the enum switch throw NullPointerException; a constant without a case
     * reaches Assertions.unreachable.
     */
    public final MutableStateFlow getPlaceFlow(DepDestView.InputSlot inputSlot) {
        switch (inputSlot) {
            case DEPARTURE:
                return departureState;
            case VIA1:
                return via1State;
            case VIA2:
                return via2State;
            case VIA3:
                return via3State;
            case DESTINATION:
                return destinationState;
            default:
                Assertions.unreachable();
                return null;
        }
    }

    /**
     * true adds the slot once and false removes it; removing a slot that is not in the list does
     * nothing.
     */
    public final void updateFocus(DepDestView.InputSlot inputSlot, boolean z) {
        if (z) {
            if (!focusedFields.contains(inputSlot)) {
                focusedFields.add(inputSlot);
            }
        } else {
            focusedFields.remove(inputSlot);
        }
    }

    public final MutableStateFlow<Place> getDeparture() {
        return departureState;
    }

    public final MutableStateFlow<Place> getVia1() {
        return via1State;
    }

    public final MutableStateFlow<Place> getVia2() {
        return via2State;
    }

    public final MutableStateFlow<Place> getVia3() {
        return via3State;
    }

    public final MutableStateFlow<Place> getDestination() {
        return destinationState;
    }

    public final StateFlow<InputForConnection> getConnectionInput() {
        return connectionFlow;
    }

    public final ArrayList<DepDestView.InputSlot> getInputSlots() {
        return focusedFields;
    }

    /**
     * Shares the focus list, so turning current location on for a slot adds that slot to
     * focusedFields.
     */
    public final void setUseCurrentLocation(DepDestView.InputSlot inputSlot, boolean useCurrentLocation) {
        updateFocus(inputSlot, useCurrentLocation);
    }

    /**
     * The place picker's factory (LocationPickerFragment): the location provider, the
     * searched-places store and the API client, plus the creation's own saved-state handle (as
     * StationSearchViewModel.Factory does).
     */
    public static final class Factory implements ViewModelProvider.Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            // The handle comes from the creation extras, so a recreated model reads the bundle
            // saved under PICKDEPDEST_SAVED_STATE_PROVIDER.
            return (T) new PickDepDestViewModel(SavedStateHandleSupport.createSavedStateHandle(extras),
                    FeatureSettings.getInstance(context), new TicketRepository(context, "SearchedPlaces"),
                    ApiClient.getInstance(context));
        }
    }
}
