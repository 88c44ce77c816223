package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import android.os.Build;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.CoachPlaceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.DeckDto.BookableDeckDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceFeatureDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationAvailabilitiesResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto;
import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectedPlaceInfo;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.GraphicalReservationSelectionInfo;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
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
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Seat-selection state for a graphical reservation. The selection is kept across recreation
 * through the SavedStateHandle.
 */
public final class GraphicalReservationViewModel extends ViewModel {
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
   /** The fee status while nothing is selected (the response's subjectToFeeNoPlaceSelectedStatusMessage). */
   public final Flow occupiedPlacesFlow;
   public final MutableStateFlow loadingState;
   public final MutableStateFlow selectionCountState;
   public final StateFlow selectionCountFlow;
   /** The coach the plan shows: an index into the response's coaches (GraphicalReservationContent's focused coach). */
   public final MutableStateFlow<Integer> focusedCoachState;
   public final StateFlow<Integer> focusedCoachFlow;
   /** Whether the response asks for the train's direction of travel over the plan. */
   public final StateFlow<Boolean> travelDirectionFlow;
   /** Whether some bookable coach has more than one deck (the lower/upper deck tabs). */
   public final StateFlow<Boolean> deckSelectionVisibleFlow;
   public final MutableStateFlow<Boolean> statusDismissedState;
   public final StateFlow<Boolean> statusDismissedFlow;
   /**
    * The status shown above the plan while no place is chosen (null once one is): the fee message
    * of the response for a reservation subject to a fee, else the item's own message. It emits again
    * when the status box is dismissed or brought back.
    */
   public final Flow<StatusMessageModel> statusFlow;
   /** The fee line of the chosen places; null while none of them has a fee. */
   public final StateFlow<GraphicalReservationSummary> summaryFlow;
   /** Loaded and a full selection: any place with multi-select, else the mandatory number. */
   public final StateFlow<Boolean> applyEnabledFlow;
   public final StateHolder5 selectionSource;
   public final Flow selectionFlow;
   /** The availability response's modal notification, sent once as an AppError. */
   public final StateHolder5 errorSource;
   public final Flow errorFlow;
   /** The info dialog's content (GraphicalReservationSelectionInfo), sent once per tap on the info button. */
   public final StateHolder5 infoSource;
   public final Flow<GraphicalReservationSelectionInfo> infoFlow;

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
      CoroutineScope modelScope = ViewModelKt.getViewModelScope(this);
      SharingStarted eagerly = SharingStarted.Companion.getEagerly();
      ResumableLambda occupiedLambda = new ResumableLambda(3, null, 12);
      this.occupiedPlacesFlow = FlowKt.combine(this.coachesFlow, this.selectedPlacesFlow, occupiedLambda);
      this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.selectionCountState = StateFlowKt.MutableStateFlow(0);
      this.selectionCountFlow = FlowKt.asStateFlow(this.selectionCountState);
      this.focusedCoachState = StateFlowKt.MutableStateFlow(0);
      this.focusedCoachFlow = FlowKt.asStateFlow(this.focusedCoachState);
      this.travelDirectionFlow = FlowKt.stateIn(this.deckLevelMapper, modelScope, eagerly, Boolean.FALSE);
      this.deckSelectionVisibleFlow = FlowKt.stateIn(
            FlowKt.map(this.coachesMapper, (levels, continuation) -> levels != null && ((Collection) levels).size() > 1),
            modelScope, eagerly, Boolean.FALSE);
      this.statusDismissedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
      this.statusDismissedFlow = FlowKt.asStateFlow(this.statusDismissedState);
      this.statusFlow = FlowKt.combine(this.occupiedPlacesFlow, this.selectedPlacesFlow, this.statusDismissedState,
            (feeStatus, places, dismissed, continuation) -> {
               if (places != null && !((Set) places).isEmpty()) {
                  return null;
               }
               return this.reservationItem.getSubjectToFee() ? feeStatus : this.reservationItem.getNoPlaceSelectedStatusMessage();
            });
      this.summaryFlow = FlowKt.stateIn(
            FlowKt.map(this.selectedPlacesFlow, (places, continuation) -> summarize((Set) places)), modelScope, eagerly, null);
      this.applyEnabledFlow = FlowKt.stateIn(
            FlowKt.combine(this.coachesFlow, this.selectedPlacesFlow, (availability, places, continuation) -> {
               int count = places != null ? ((Set) places).size() : 0;
               boolean loaded = ((DepartureTableState) availability).dataOrNull() != null;
               return loaded && (this.multiSelect ? count > 0 : count == this.reservationItem.getNumberOfMandatoryReservations());
            }), modelScope, eagerly, Boolean.FALSE);
      // A loaded response shows the coach of the first chosen place (a restored selection), else
      // keeps the coach shown so far when the response still has it.
      FlowKt.launchIn(FlowKt.onEach(this.coachesFlow, (availability, continuation) -> {
         Object response = ((DepartureTableState) availability).dataOrNull();
         if (response != null) {
            this.focusedCoachState.setValue(initialCoachIndex((ReservationAvailabilitiesResponseDto) response));
         }
         return Unit.INSTANCE;
      }), modelScope);
      this.selectionSource = new StateHolder5(false);
      this.selectionFlow = FlowKt.receiveAsFlow(this.selectionSource.state);
      this.errorSource = new StateHolder5(false);
      this.errorFlow = FlowKt.receiveAsFlow(this.errorSource.state);
      this.infoSource = new StateHolder5(false);
      this.infoFlow = FlowKt.receiveAsFlow(this.infoSource.state);
      // Saves under the same key that is read at the start of this constructor.
      state.setSavedStateProvider("SAVED_STATE_GRAPHICAL_RESERVATION", new StateBundleSaver(this, 18));
      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
      CoroutineDispatcher primaryConfig = Dispatchers.getIO();
      // Availability is fetched on the IO dispatcher as soon as the view model is created.
      BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaceAvailabilityFetchLambda(this, null));
   }

   /** The live selection (what a plain dismissal of the dialog reports). */
   public final Set<SelectedPlace> getSelectedPlaces() {
      return (Set<SelectedPlace>) selectedPlacesState.getValue();
   }

   /** PlaceAvailabilityFetchLambda stores the selection the response marks. */
   public final void setSelectedPlaces(Set<SelectedPlace> places) {
      selectedPlacesState.setValue(places);
   }

   private int initialCoachIndex(ReservationAvailabilitiesResponseDto response) {
      List coaches = response.getCoaches();
      Set places = getSelectedPlaces();
      if (places != null && !places.isEmpty()) {
         String coachNumber = ((SelectedPlace) places.iterator().next()).getCoachNumber();
         for (int index = 0; index < coaches.size(); index++) {
            if (coachNumber.equals(((CoachDto) coaches.get(index)).getCoachNumber())) {
               return index;
            }
         }
      }
      int current = focusedCoachState.getValue();
      return current < coaches.size() ? current : 0;
   }

   /** The fee line: the chosen places as coach/place and the sum of their fees; null without fees. */
   private static GraphicalReservationSummary summarize(Set places) {
      if (places == null) {
         return null;
      }
      BigDecimal total = null;
      String currency = null;
      ArrayList labels = new ArrayList();
      for (Object item : places) {
         SelectedPlace place = (SelectedPlace) item;
         labels.add(place.getCoachNumber() + "/" + place.getPlaceNumber());
         PriceModel fee = place.getFee();
         if (fee != null) {
            total = total == null ? fee.getAmount() : total.add(fee.getAmount());
            currency = fee.getCurrency();
         }
      }
      if (total == null) {
         return null;
      }
      return new GraphicalReservationSummary(String.join(", ", labels), MoneyFormatter.format(total), currency);
   }

   /** The coach the user scrolled the plan to or tapped in the formation. */
   public final void focusCoach(int index) {
      focusedCoachState.setValue(index);
   }

   /**
    * A tapped place leaves the selection when it is in it, else joins it. Without multi-select, a
    * full selection (the mandatory number of places) gives up its first place.
    */
   public final void togglePlaceSelection(SelectedPlace place) {
      Set current = getSelectedPlaces();
      LinkedHashSet updated = current != null ? new LinkedHashSet(current) : new LinkedHashSet();
      if (!updated.remove(place)) {
         if (!multiSelect && !updated.isEmpty() && updated.size() >= reservationItem.getNumberOfMandatoryReservations()) {
            Iterator first = updated.iterator();
            first.next();
            first.remove();
         }
         updated.add(place);
      }
      selectedPlacesState.setValue(updated);
   }

   public final void dismissStatus() {
      statusDismissedState.setValue(Boolean.TRUE);
   }

   /**
    * The header's info button opens the info dialog: the train's service attributes and the chosen
    * places, each with the features the response lists for it (none while it is not loaded).
    */
   public final void onInfoClicked() {
      ReservationAvailabilitiesResponseDto response = (ReservationAvailabilitiesResponseDto) ((DepartureTableState) coachesState.getValue()).dataOrNull();
      ArrayList placesInfo = new ArrayList();
      Set places = getSelectedPlaces();
      if (places != null) {
         for (Object item : places) {
            SelectedPlace place = (SelectedPlace) item;
            ArrayList features = new ArrayList();
            CoachPlaceDto coachPlace = response != null ? findPlace(response, place.getPlaceId()) : null;
            if (coachPlace != null) {
               for (PlaceFeatureDto feature : response.getPlaceFeatures()) {
                  if (coachPlace.getFeatures().contains(feature.getType())) {
                     features.add(feature);
                  }
               }
            }
            placesInfo.add(new GraphicalReservationSelectedPlaceInfo(place.toDto(), features));
         }
      }
      List attributes = response != null ? response.getServiceAttributes() : CollectionsKt.emptyList();
      infoSource.emit(new GraphicalReservationSelectionInfo(attributes, placesInfo));
   }

   /** The place of that id on a deck of a bookable coach of the response; null when none has it. */
   private static CoachPlaceDto findPlace(ReservationAvailabilitiesResponseDto response, String placeId) {
      for (Object coach : response.getCoaches()) {
         if (coach instanceof CoachDto.BookableCoach) {
            for (BookableDeckDto deck : (Iterable<BookableDeckDto>) ((CoachDto.BookableCoach) coach).getDecks()) {
               for (Object place : deck.getPlaces()) {
                  if (((CoachPlaceDto) place).getPlaceId().equals(placeId)) {
                     return (CoachPlaceDto) place;
                  }
               }
            }
         }
      }
      return null;
   }

   /**
    * "Adjust place selection" of the places-missed dialog: the availabilities are fetched again as
    * at the start; the selection becomes the places the new response still marks as chosen.
    */
   public final void adjustPlaceSelection() {
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaceAvailabilityFetchLambda(this, null));
   }

   /**
    * Collects the selected places from all decks of the bookable coaches; other coach types are
    * skipped. Places equal under SelectedPlace equality collapse in the returned Set.
    */
   public static final Set dispatchPayloadToEffect(GraphicalReservationViewModel viewModel, ReservationAvailabilitiesResponseDto result) {
      Iterable coaches = result.getCoaches();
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
            CollectionsKt.addAll(deckPlaces, deck.getPlaces());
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
