package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto.BookableDeckDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;

import java.util.ArrayList;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Seat-selection state for a graphical reservation. The selection is kept across recreation
 * through the SavedStateHandle.
 */
public final class GraphicalReservationViewModel extends ViewModel {
   public Set<SelectedPlace> selectedPlaces;
   public final ApiClient scope;
   public final ReservationItem reservationItem;
   public final boolean multiSelect;
   public final String reservationId;
   public final MutableStateFlow coachesState;
   public final StateFlow coachesFlow;
   public final CollectorAdapter coachesMapper;
   public final MutableStateFlow deckLevelState;
   public final StateFlow<LocationType2> deckLevelFlow;
   public final CollectorAdapter deckLevelMapper;
   public final MutableStateFlow selectedPlacesState;
   public final StateFlow selectedPlacesFlow;
   public final LoadingState selectedPlacesMapper;
   public final SuspendFunctionWrapper freePlacesFlow;
   public final SuspendFunctionWrapper occupiedPlacesFlow;
   public final MutableStateFlow loadingState;
   public final SuspendingConsumer loadingFlow;
   public final MutableStateFlow selectionCountState;
   public final StateFlow selectionCountFlow;
   public final StateHolder5 selectionSource;
   public final Flow selectionFlow;
   /** The availability response's modal notification, sent once as an AppError. */
   public final StateHolder5 errorSource;
   public final Flow errorFlow;

   public GraphicalReservationViewModel(ApiClient scope, ReservationItem data, boolean multiSelect, String reservationId, Set selectedPlaces, SavedStateHandle state) {
      super();
      this.scope = scope;
      this.reservationItem = data;
      this.multiSelect = multiSelect;
      this.reservationId = reservationId;
      // Null unless a bundle from the provider registered at the end of this constructor is
      // restored. The key must match that provider's key.
      Bundle savedState = (Bundle) state.get("SAVED_STATE_GRAPHICAL_RESERVATION");
      this.coachesState = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
      this.coachesFlow = FlowKt.asStateFlow(this.coachesState);
      this.coachesMapper = new CollectorAdapter(this.coachesState, 4);
      this.deckLevelState = StateFlowKt.MutableStateFlow(LocationType2.LOWER);
      this.deckLevelFlow = FlowKt.asStateFlow(this.deckLevelState);
      this.deckLevelMapper = new CollectorAdapter(this.coachesState, 5);
      if (savedState != null) {
         ArrayList restoredPlaces;
         // API 33 added the type-safe getParcelableArrayList overload. Older versions need the
         // untyped one.
         if (Build.VERSION.SDK_INT >= 33) {
            restoredPlaces = savedState.getParcelableArrayList("KEY_SELECTED_PLACES", SelectedPlace.class);
         } else {
            restoredPlaces = savedState.getParcelableArrayList("KEY_SELECTED_PLACES");
         }

         if (restoredPlaces != null) {
            // A restored list replaces the selectedPlaces constructor argument that seeds
            // selectedPlacesState below. Without one, the argument is used as given.
            selectedPlaces = CollectionsKt.toSet(restoredPlaces);
         }
      }

      // This must follow the restore above so the initial state holds the restored places.
      this.selectedPlacesState = StateFlowKt.MutableStateFlow(selectedPlaces);
      this.selectedPlacesFlow = FlowKt.asStateFlow(this.selectedPlacesState);
      this.selectedPlacesMapper = new LoadingState(this.selectedPlacesFlow, 9);
      PlacesFilter placesFilter = new PlacesFilter(3, null);
      this.freePlacesFlow = new SuspendFunctionWrapper(this.coachesFlow, this.selectedPlacesFlow, placesFilter, 1);
      ResumableLambda occupiedLambda = new ResumableLambda(3, null, 12);
      this.occupiedPlacesFlow = new SuspendFunctionWrapper(this.coachesFlow, this.selectedPlacesFlow, occupiedLambda, 1);
      this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      SelectAction selectAction = new SelectAction(this, null, 1);
      this.loadingFlow = FlowKt.distinctUntilChanged(new SuspendFunctionWrapper(this.loadingState, this.selectedPlacesState, selectAction, 1));
      this.selectionCountState = StateFlowKt.MutableStateFlow(0);
      this.selectionCountFlow = FlowKt.asStateFlow(this.selectionCountState);
      this.selectionSource = new StateHolder5(false);
      this.selectionFlow = FlowKt.receiveAsFlow(this.selectionSource.state);
      this.errorSource = new StateHolder5(false);
      this.errorFlow = FlowKt.receiveAsFlow(this.errorSource.state);
      // Saves under the same key that is read at the start of this constructor.
      state.setSavedStateProvider("SAVED_STATE_GRAPHICAL_RESERVATION", new StateBundleSaver(this, 18));
      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher primaryConfig = Dispatchers.getIO();
      // Availability is fetched on the IO dispatcher as soon as the view model is created.
      BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaceAvailabilityFetchLambda(this, null));
   }

   /**
    * Collects the selected places from all decks of the bookable coaches; other coach types are
    * skipped. Places equal under SelectedPlace equality collapse in the returned Set.
    */
   public static final Set dispatchPayloadToEffect(GraphicalReservationViewModel viewModel, ReservationAvailabilitiesResponseDto result) {
      Iterable coaches = result.coaches;
      ArrayList bookableCoaches = new ArrayList<>();
      for (Object coach : coaches) {
         if (coach instanceof CoachDto.BookableCoach) {
            bookableCoaches.add(coach);
         }
      }

      ArrayList places = new ArrayList<>();
      for (CoachDto.BookableCoach coach : (ArrayList<CoachDto.BookableCoach>) bookableCoaches) {
         Iterable decks = coach.getDecks();
         ArrayList deckPlaces = new ArrayList<>();
         for (BookableDeckDto deck : (Iterable<BookableDeckDto>) decks) {
            CollectionsKt.addAll(deckPlaces, deck.places);
         }

         ArrayList chosenPlaces = new ArrayList<>();
         for (Object place : deckPlaces) {
            if (((CoachPlaceDto) place).getSelected()) {
               chosenPlaces.add(place);
            }
         }

         // Presized to the chosen count, since chosenPlaces is a collection. The default of 10
         // applies only to non-collections.
         ArrayList coachPlaces = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chosenPlaces, 10));
         for (CoachPlaceDto place : (ArrayList<CoachPlaceDto>) chosenPlaces) {
            PriceDto fee;
            // A null fee stays null, otherwise it is converted to a price model. The deck level is
            // looked up on the coach for each place.
            coachPlaces.add(new SelectedPlace(place.getPlaceId(), place.getPlaceNumber(), coach.getCoachNumber(), place.getAccommodationType(),
                  coach.findDistinctDeckLevel(place), (fee = place.getFee()) != null ? fee.toPriceModel() : null, place.getTextInfos()));
         }

         CollectionsKt.addAll(places, coachPlaces);
      }

      return CollectionsKt.toSet(places);
   }

   public final StateFlow<DepartureTableState> getAvailabilitiesFlow() {
      return coachesFlow;
   }

   public final void selectDeck(int position) {
      deckLevelState.setValue(LocationType2.values()[position]);
   }

   public final void applySelection() {
      selectionSource.emit(selectedPlacesState.getValue());
   }

   public final Flow<Set<SelectedPlace>> getConfirmedSelectionFlow() {
      return selectionFlow;
   }

   public final Flow<AppError> getErrorFlow() {
      return errorFlow;
   }
}
