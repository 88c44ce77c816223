/*
 * Keeps the state of a screen for choosing departure, destination and travel dates: the connection
 * input, both dates, the screen phase, the focused slot, the search query and the place lists,
 * with most mutable flows also exposed read-only through asStateFlow. The constructor restores
 * most of it from the inherited saved bundle, and onSaveState writes it back under the same keys.
 * rebuildItemList turns the place lists into the rows in connectionStops. selectPlace reads those
 * rows and fills the focused slot, then either commits through updateConnection, which advances
 * the phase to DATE_SELECTION, or emits the result on placeSelectionEvents. onConnectionChanged
 * starts price loads for station pairs.
 */
package com.cyletec;

import androidx.core.os.BundleCompat;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.PlaceType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Restored values come from the inherited savedState field, which is null when nothing was saved;
 * each restore step in the constructor falls back to a default in that case.
 */
public final class CheckoutViewModel extends BaseViewModel {

    public static final String TAG = CheckoutViewModel.class.getSimpleName();

    /**
     * Bundle keys shared by the constructor's restore steps and onSaveState; each is built from
     * the class's simple name plus a suffix, so renaming the class changes the keys and earlier
     * saved state is then not found.
     */
    public static final String searchQueryKey = StringConcat.concat(CheckoutViewModel.class.getSimpleName(), ".KEY_SEARCH_QUERY");
    public static final String dateBackwardsKey = StringConcat.concat(CheckoutViewModel.class.getSimpleName(), ".KEY_DATE_BACKWARDS");
    public static final String currentlyFocusedKey = StringConcat.concat(CheckoutViewModel.class.getSimpleName(), ".KEY_CURRENTLY_FOCUSED");
    public static final String screenFocusKey = StringConcat.concat(CheckoutViewModel.class.getSimpleName(), ".KEY_SCREEN_FOCUS");
    public static final String dateOutwardsKey = StringConcat.concat(CheckoutViewModel.class.getSimpleName(), ".KEY_DATE_OUTWARDS");
    /**
     * Despite its name, this key stores the InputForConnection held in connectionState, not the
     * connectionStops row list.
     */
    public static final String connectionStopsKey = StringConcat.concat(CheckoutViewModel.class.getSimpleName(), ".KEY_CONNECTION_STOPS");

    public final ApiClient eventSink;
    // The stored travelers (the traveler sheet lists them: openTravelerSelection).
    public final TravelerDatabase travelerDatabase;
    /**
     * Compared by displayName to drop itself from suggestions in filterSuggestedPlaces, and by
     * equals to mark the matching destination row as the current location in rebuildItemList.
     */
    public final Place initialPlace;
    /**
     * The recent, favourite, destination and suggested lists in that order; searchPlaces is not
     * included, and the inner lists are the same objects the fields hold, so later changes to them
     * show through here.
     */
    public final List<ArrayList<Place>> allPlaceLists;

    /**
     * Rows of the place list, written only by rebuildItemList and read by selectPlace to find a
     * chosen place's position.
     */
    public final MutableStateFlow connectionStops;
    public final MutableStateFlow outwardValidity;
    public final StateFlow connectionStateFlow;
    public CompletableJob focusMode;

    /**
     * The input slot that selectPlace writes a chosen place into; while null, selectPlace only
     * emits its selection event and leaves the connection unchanged. It also decides the row order
     * in rebuildItemList.
     */
    public DepDestView.InputSlot currentlyFocused;
    /**
     * Receives one SelectedPlace2 per selectPlace call, carrying the search query, the place and
     * its 1-based row position (0 when not found).
     */
    public final StateHolder5 outwardSelectionEvents;
    public final StateFlow screenFocusFlow;
    public final TicketRepository navigator;

    /**
     * Cancelled in onConnectionChanged before each new outward load starts, so an older outward
     * load is stopped whenever a new one begins.
     */
    public Job outwardJob;
    /**
     * Restored as an empty string when absent. An empty query with the departure slot focused puts
     * suggestions first in rebuildItemList, and selectPlace passes the query along in
     * SelectedPlace2.
     */
    public String searchQuery;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow backwardsValidity;

    public final MutableStateFlow connectionState;  // input for connection

    public final StateFlow dateOutwardsFlow;
    public final StateFlow dateBackwardsFlow;
    public final StateFlow isLoadingFlow;
    /**
     * Matched with equals against each search result in rebuildItemList to flag the selected one.
     */
    public Place selectedPlace;
    public final ArrayList<Place> recentPlaces;
    /**
     * Carries (connection, flag) pairs from selectPlace for selections it does not commit itself;
     * the cases are listed there.
     */
    public final StateHolder5 placeSelectionEvents;

    public final ArrayList<Place> favouritePlaces;
    /**
     * Shown together as a single grouped row at the top of connectionStops, or not at all when
     * empty.
     */
    public final ArrayList<Place> searchPlaces;
    /**
     * Each becomes its own row right after the search row, in list order.
     */
    public final ArrayList<Place> destinationPlaces;
    /**
     * Refilled by the two filter methods; the change shows in connectionStops only once
     * rebuildItemList runs again.
     */
    public final ArrayList<Place> suggestedPlaces;

    public final MutableStateFlow connectionValidity;
    public final MutableStateFlow screenFocus;

    public final MutableStateFlow dateBackwards;
    public final MutableStateFlow dateOutwards;
    /**
     * Starts in the loading state DepartureTableLoading.INSTANCE.
     */
    public final MutableStateFlow ticketOffersState;

    public final StateFlow ticketOffersFlow;
    /**
     * Receives each connection passed to updateConnection with updateTickets true.
     */
    public final StateHolder5 connectionUpdates;
    public final MutableStateFlow travelersState;
    // The dogs and bikes the traveler sheet answers with (KEY_RESULT_SELECTED_DOGS / _BIKES).
    public final MutableStateFlow dogsState;
    public final MutableStateFlow bikesState;
    public final StateFlow connectionStopsFlow;

    public final StateFlow travelersFlow;

    /**
     * The return-price collector started in onConnectionChanged; replaced and cancelled the same
     * way as outwardJob.
     */
    public Job backwardsJob;

    public CheckoutViewModel(Place initialPlace, Place initialSelectedPlace, AccountManager accountManager, TravelerDatabase travelerDatabase, TicketRepository ticketRepository, ApiClient eventSink, Cache appPreferences, SwissPassManager swissPassManager, SavedStateHandle savedStateSource) {
        super(accountManager, travelerDatabase, appPreferences, swissPassManager, savedStateSource);


        // Each getClass() call throws NullPointerException on a null argument, so a missing
        // dependency fails at construction; initialPlace, initialSelectedPlace and
        // savedStateSource are not checked and may be null.
        accountManager.getClass();
        travelerDatabase.getClass();
        ticketRepository.getClass();
        eventSink.getClass();
        appPreferences.getClass();
        swissPassManager.getClass();
        this.initialPlace = initialPlace;
        this.selectedPlace = initialSelectedPlace;
        this.navigator = ticketRepository;
        this.travelerDatabase = travelerDatabase;
        this.eventSink = eventSink;


        // One shared empty list is the start value of connectionStops, outwardValidity and
        // backwardsValidity.
        List emptyList = CollectionsKt.emptyList();
        this.connectionStops = StateFlowKt.MutableStateFlow(emptyList);
        this.connectionStopsFlow = FlowKt.asStateFlow(connectionStops);
        Boolean falseValue = Boolean.FALSE;
        this.isLoading = StateFlowKt.MutableStateFlow(falseValue);
        this.isLoadingFlow = FlowKt.asStateFlow(isLoading);


        this.recentPlaces = new ArrayList();
        this.favouritePlaces = new ArrayList();
        this.searchPlaces = new ArrayList();
        this.destinationPlaces = new ArrayList();
        this.suggestedPlaces = new ArrayList();



        List[] placeLists = {this.recentPlaces, this.favouritePlaces, this.destinationPlaces, this.suggestedPlaces};
        this.allPlaceLists = (List) CollectionsKt.listOf(placeLists);

        this.focusMode = JobKt.Job(null);
        Bundle bundle = this.savedState;

        DepDestView.InputSlot inputSlot = null;

        if (bundle != null) {
            // API level 33 added the typed getSerializable(key, Class) overload; older levels only
            // have the untyped one, whose result is cast. Either way a missing key yields null,
            // and the same pattern repeats for both dates and the screen focus below.
            if (Build.VERSION.SDK_INT >= 33) {
                inputSlot = bundle.getSerializable(currentlyFocusedKey, DepDestView.InputSlot.class);
            } else {
                inputSlot = (DepDestView.InputSlot) bundle.getSerializable(currentlyFocusedKey);
            }
        }

        this.currentlyFocused = inputSlot;


        // A missing bundle or key leaves the query empty rather than null, which matters because
        // rebuildItemList calls length() on it.
        String placeName = "";

        BaseBundle bundle2 = this.savedState;
        if (bundle2 != null) {
            String str = bundle2.getString(searchQueryKey);
            if (str != null) {
                placeName = str;
            }
        }

        this.searchQuery = placeName;


        Bundle bundle3 = this.savedState;
        InputForConnection inputForConnection = null;
        if (bundle3 != null) {
            // BundleCompat chooses the right getParcelable overload for the running API level
            // itself, so no version check is needed here.
            inputForConnection = BundleCompat.getParcelable(bundle3, connectionStopsKey, InputForConnection.class);
        }
        // Without a saved value the screen starts from a new InputForConnection().
        if (inputForConnection == null) {
            inputForConnection = new InputForConnection();
        }

        this.connectionState = StateFlowKt.MutableStateFlow(inputForConnection);
        this.connectionStateFlow = FlowKt.asStateFlow(connectionState);


        this.connectionUpdates = new StateHolder5(true);

        Bundle bundle4 = this.savedState;
        LocalDate localDate = null;
        if (bundle4 != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                localDate = bundle4.getSerializable(dateOutwardsKey, LocalDate.class);
            } else {
                localDate = (LocalDate) bundle4.getSerializable(dateOutwardsKey);
            }
        }
        // Null when not restored; buildInputData returns null while this stays null.
        this.dateOutwards = StateFlowKt.MutableStateFlow(localDate);
        this.dateOutwardsFlow = FlowKt.asStateFlow(dateOutwards);


        Bundle bundle5 = this.savedState;
        LocalDate localDate2 = null;
        if (bundle5 != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                localDate2 = bundle5.getSerializable(dateBackwardsKey, LocalDate.class);
            } else {
                localDate2 = (LocalDate) bundle5.getSerializable(dateBackwardsKey);
            }
        }
        // A null return date is allowed; buildInputData then passes a null return time.
        this.dateBackwards = StateFlowKt.MutableStateFlow(localDate2);
        this.dateBackwardsFlow = FlowKt.asStateFlow(dateBackwards);

        CheckoutPhase restoredFocus = null;

        Bundle bundle6 = this.savedState;

        if (bundle6 != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                restoredFocus = bundle6.getSerializable(screenFocusKey, CheckoutPhase.class);
            } else {
                restoredFocus = (CheckoutPhase) bundle6.getSerializable(screenFocusKey);
            }
        }

        // Null when not restored; updateConnection treats null like DEPDEST_SELECTION.
        this.screenFocus = StateFlowKt.MutableStateFlow(restoredFocus);
        this.screenFocusFlow = FlowKt.asStateFlow(this.screenFocus);

        // No travelers until set; buildInputData passes the null along.
        this.travelersState = StateFlowKt.MutableStateFlow(null);
        this.travelersFlow = FlowKt.asStateFlow(travelersState);
        this.dogsState = StateFlowKt.MutableStateFlow(0);
        this.bikesState = StateFlowKt.MutableStateFlow(0);


        this.ticketOffersState = StateFlowKt.MutableStateFlow(DepartureTableLoading.INSTANCE);
        this.ticketOffersFlow = FlowKt.asStateFlow(ticketOffersState);


        this.outwardValidity = StateFlowKt.MutableStateFlow(emptyList);
        this.backwardsValidity = StateFlowKt.MutableStateFlow(emptyList);
        this.connectionValidity = StateFlowKt.MutableStateFlow(falseValue);
        // (formValidity, a combined input and the outward/backwards suggestion flows stood here: combines over
        // ValidityChecker, CombinedFormValidator, LoadingState and SuggestionArgs, which stand in no version;
        // nothing reads the three flows, and nothing writes ticketOffersState.)
        this.outwardSelectionEvents = new StateHolder5(false);
        this.placeSelectionEvents = new StateHolder5(false);



        // Launched last, so every field is assigned before either coroutine starts. The two
        // CheckoutStateObserver instances get 0 and 1 as their last argument, and both end when
        // viewModelScope is cancelled as the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckoutStateObserver(this, null, 0));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckoutStateObserver(this, null, 1));
    }

    /**
     * Refills suggestedPlaces from list, keeping order but dropping every place whose displayName
     * equals initialPlace's; with a null initialPlace only places with a null displayName are
     * dropped. Example: list [Bern, Basel] with initialPlace Bern leaves [Basel].
     */
    public static final void filterSuggestedPlaces(CheckoutViewModel viewModel, ArrayList<Place> list) {

        ArrayList<Place> suggestedPlaces = viewModel.suggestedPlaces;
        // Cleared before filtering, so an empty input list empties the suggestions.
        suggestedPlaces.clear();
        ArrayList<Place> arrayList = new ArrayList<>();

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Place place = (Place) next;
            Place place2 = viewModel.initialPlace;

            if (!Intrinsics.areEqual(place.displayName, place2 != null ? place2.displayName : null)) {
                arrayList.add((Place) next);
            }

        }
        suggestedPlaces.addAll(arrayList);
    }

    /**
     * Refills suggestedPlaces from list, dropping any place whose displayName matches a recent or
     * favourite place; initialPlace is not checked here. Example: recents [Zürich], favourites
     * [Bern] and list [Zürich, Bern, Genf] leave [Genf].
     */
    public static final void filterSuggestedPlacesExcludingRecents(CheckoutViewModel viewModel, List list) {
        viewModel.suggestedPlaces.clear();
        ArrayList filtered = new ArrayList();

        for (Object result : list) {
            Place place = (Place) result;
            List<Place> recentPlaces = viewModel.recentPlaces;
            boolean isRecentPlace = false;
            // The flag is set true before scanning and reset to false only when the iterator runs
            // out, so a break on a match leaves it true; an empty list leaves it false. The
            // favourite check below works the same way.
            if (recentPlaces != null && !recentPlaces.isEmpty()) {
                isRecentPlace = true;
                Iterator iterator = recentPlaces.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        isRecentPlace = false;
                        break;
                    }
                    Place recentPlace = (Place) iterator.next();
                    if (Intrinsics.areEqual(place.displayName, recentPlace.displayName)) {
                        break;
                    }
                }
            }
            if (isRecentPlace) {
                continue;
            }
            List<Place> favoritePlaces = viewModel.favouritePlaces;

            boolean isFavoritePlace = false;
            if (favoritePlaces != null && !favoritePlaces.isEmpty()) {
                isFavoritePlace = true;
                Iterator<Place> iterator2 = favoritePlaces.iterator();

                while (true) {
                    if (!iterator2.hasNext()) {
                        isFavoritePlace = false;
                        break;
                    }
                    Place favPlace = iterator2.next();
                    if (Intrinsics.areEqual(place.displayName, favPlace.displayName)) {
                        break;
                    }
                }
            }
            if (isFavoritePlace) {
                continue;
            }
            filtered.add(result);
        }
        viewModel.suggestedPlaces.addAll(filtered);
    }

    /**
     * Builds the rows from the place lists: one grouped row for search results, one row per
     * destination, then suggestion, history and favourite rows in an order that depends on the
     * focused slot and the query. The place lists are read as they stand, so the filter methods
     * must run first for changes to appear.
     */
    public static final void rebuildItemList(CheckoutViewModel viewModel) {

        ArrayList<Place> favourites = viewModel.favouritePlaces;
        ArrayList<Place> recents = viewModel.recentPlaces;
        ArrayList<Place> suggested = viewModel.suggestedPlaces;
        Place place = viewModel.initialPlace;
        ArrayList<Place> searchPlaces = viewModel.searchPlaces;

        // True only for an empty query with the departure slot focused; a null slot counts as not
        // departure.
        boolean isDeparture = viewModel.searchQuery.length() == 0 &&
                viewModel.currentlyFocused == DepDestView.InputSlot.DEPARTURE;

        // Passed as the second SearchItem argument for every suggestion row, so all such rows in
        // one rebuild share the same value.
        boolean notDeparture = !isDeparture;

        MutableStateFlow state = viewModel.connectionStops;
        // Rebuild until the new list replaces the current one atomically
        while (true) {
            Object current = state.getValue();
            List currentItems = (List) current;
            List items = CollectionsKt.createListBuilder();

            // All search results go into one ImageRegionItem; an empty result list adds no row.
            if (!searchPlaces.isEmpty()) {
                // collectionSizeOrDefault returns the size for a Collection, so the capacity
                // matches the result count.
                ArrayList<ImageRegion>
                        regions = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchPlaces, 10));

                Iterator<Place> iter = searchPlaces.iterator();
                while (iter.hasNext()) {
                    Place p = iter.next();
                    Place selectedPlace = viewModel.selectedPlace;

                    boolean isSelected = Intrinsics.areEqual(selectedPlace, p);

                    ImageRegion region = new ImageRegion(p, isSelected);
                    regions.add(region);
                }

                ImageRegionItem regionItem = new ImageRegionItem(regions);
                items.add(regionItem);
            }

            ArrayList<Place> destinations = viewModel.destinationPlaces;
            Iterator<Place> iter = destinations.iterator();

            while (iter.hasNext()) {
                Place destPlace = iter.next();
                boolean isPlaceTypeUnknown = destPlace.type == PlaceType.UNKNOWN;
                // An UNKNOWN type takes precedence, giving the inspiration label even when the
                // place equals initialPlace; a place equal to initialPlace gets the
                // nearest-station subtitle, and all others get the country label. The icon below
                // follows the same three cases.
                int labelResId = isPlaceTypeUnknown ? StringResources.ipv_inspiration :
                        (destPlace.equals(place) ? StringResources.explorer_nearest_large_station_subtitle : StringResources.label_country);

                int iconResId = (destPlace.type == PlaceType.UNKNOWN) ? DrawableResources.ic_top_destinations :
                        (destPlace.equals(place) ? DrawableResources.ic_location_current : DrawableResources.ic_world);

                // The destination row of the place list is its region row (PlacesAdapter: place, hint, icon).
                RegionItem destItem = new RegionItem(
                        destPlace,
                        Integer.valueOf(labelResId),
                        iconResId);

                items.add(destItem);
            }

            // Example: recents [A], favourites [B] and suggested [C] give C, A, B for an empty
            // departure query, and A, B, C in every other case.
            if (isDeparture) {
                Iterator<Place> suggestionIter = suggested.iterator();

                while (suggestionIter.hasNext()) {
                    Place suggestionPlace = suggestionIter.next();

                    SearchItem suggestionItem = new SearchItem(suggestionPlace, notDeparture);
                    items.add(suggestionItem);
                }

                Iterator<Place> recentIter = recents.iterator();
                while (recentIter.hasNext()) {
                    Place recentPlace = recentIter.next();
                    HistoryItem histItem = new HistoryItem(recentPlace);
                    items.add(histItem);
                }

                Iterator<Place> favIter = favourites.iterator();
                while (favIter.hasNext()) {
                    Place favPlace = favIter.next();
                    FavoriteItem favItem = new FavoriteItem(favPlace);
                    items.add(favItem);
                }
            } else {
                Iterator<Place> recentIter = recents.iterator();

                while (recentIter.hasNext()) {
                    Place recentPlace = recentIter.next();

                    HistoryItem histItem = new HistoryItem(recentPlace);
                    items.add(histItem);
                }

                Iterator<Place> favIter = favourites.iterator();
                while (favIter.hasNext()) {
                    Place p = favIter.next();
                    FavoriteItem favItem = new FavoriteItem(p);
                    items.add(favItem);
                }

                Iterator<Place> suggIter = suggested.iterator();
                while (suggIter.hasNext()) {
                    Place p2 = suggIter.next();
                    SearchItem suggestionItem = new SearchItem(p2, notDeparture);
                    items.add(suggestionItem);
                }
            }

            // build seals the builder into a read-only list, so the stored value cannot be altered
            // afterwards through items.
            List finalList = CollectionsKt.build(items);
            // compareAndSet compares with equals, and StateFlow does not notify collectors when
            // the new list equals the old one.
            if (state.compareAndSet(current, finalList)) {
                return;
            }
        }
    }

    /**
     * Turns a picked date into a search time. Null stays null, and today's date, by the system
     * clock, becomes five minutes from now. Any other date becomes 09:00, or 13:00 when isEvening
     * is true. Example: a date two days ahead with isEvening true gives 13:00 on that day.
     */
    public static LocalDateTime toDateTime(LocalDate date, boolean isEvening) {
        int hour = isEvening ? 13 : 9;
        return date == null ? null :
                date.equals(LocalDate.now()) ?
                        LocalDateTime.now().plusMinutes(5L) :
                        date.atTime(LocalTime.of(hour, 0));
    }

    @Override
    public final Bundle onSaveState() {
        // The base class's bundle is extended, not replaced: this class's entries go into a
        // separate bundle first and are merged with putAll, overwriting any base entry under the
        // same key.
        Bundle outState = super.onSaveState();
        Bundle bundle = new Bundle();


        // InputForConnection must be Parcelable for this cast; the constructor reads it back with
        // getParcelable under the same key.
        Parcelable connectionValue = (Parcelable) connectionState.getValue();
        String key = connectionStopsKey;
        key.getClass();
        bundle.putParcelable(key, connectionValue);


        // Null dates are stored as null entries, which the constructor reads back as null, the
        // same as a missing key.
        Serializable dateOutBackValue = (Serializable) dateOutwardsFlow.getValue();
        key =dateOutwardsKey;
        key.getClass();
        bundle.putSerializable(key, dateOutBackValue);

        Serializable dateBackValue = (Serializable) dateBackwardsFlow.getValue();
        key =dateBackwardsKey;
        key.getClass();
        bundle.putSerializable(key, dateBackValue);

        bundle.putSerializable(currentlyFocusedKey, currentlyFocused);
        bundle.putString(searchQueryKey, searchQuery);

        Serializable scrFoc = (Serializable) screenFocusFlow.getValue();
        key =screenFocusKey;
        key.getClass();
        bundle.putSerializable(key, scrFoc);
        // Travelers, dogs, bikes, selectedPlace and the place lists are not saved, so after
        // recreation they start from the constructor's defaults.
        outState.putAll(bundle);

        return outState;
    }

    /**
     * Acts only when both departure and destination are of type STATION, and otherwise returns
     * without touching any running job. It restarts the outward price load and, when both places
     * have an externalId, restarts a return load that reruns for each non-null outward date.
     */
    public final void onConnectionChanged(InputForConnection inputForConnection) {
        Place place = inputForConnection.getDeparture();
        Place place2 = inputForConnection.getDestination();
        boolean isStation = (place != null ? place.type : null) == PlaceType.STATION;

        // The second check runs only if the first passed, so a null departure or destination ends
        // up false here and nothing is loaded.
        if (isStation) {
            isStation = (place2 != null ? place2.type : null) == PlaceType.STATION;
        }
        if (isStation) {
            TripDirection direction = TripDirection.OUTWARD;
            Job job = this.outwardJob;
            if (job != null) {
                job.cancel(null);
            }
            // The outward prices load (RoutePricesLoader is a plain loader with a suspend load();
            // no date for the outward direction).
            this.outwardJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RoutePricesLoader(place, place2, this, direction, null).load(continuation));
            // place and place2 are non-null here, since a null place would have failed the STATION
            // check.
            String str = place.externalId;
            if (str != null) {
                String str2 = place2.externalId;
                if (str2 != null) {
                    Job job2 = this.backwardsJob;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    // The return prices load from each chosen outward date on (a return is never before
                    // it; SearchUpdateBlock kind 27 stands in no version, RoutePricesLoader RETURN needs that date).
                    this.backwardsJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FlowKt.collectLatest(FlowKt.filterNotNull(dateOutwardsFlow), (date, c) -> new RoutePricesLoader(place, place2, this, TripDirection.RETURN, (LocalDate) date).load(c), continuation));
                    return;
                }
                // A missing destination externalId only logs; the outward load already started
                // keeps running, and backwardsJob is left as it was.
                Logger2.i("Required value was null.");
                return;
            }
            Logger2.i("Required value was null.");
        }
    }

    /**
     * Assembles the search input from the current flows: the outward date becomes a 09:00 time (or
     * now plus five minutes for today), and the return date becomes a 13:00 time or null.
     * Travelers, dogs and bikes are added as they stand. Returns null, after logging, while no
     * outward date is set.
     */
    public final InputData buildInputData() {
        InputForConnection inputForConnection = (InputForConnection) this.connectionState.getValue();
        LocalDateTime dateTime = toDateTime((LocalDate) dateOutwardsFlow.getValue(), false);
        if (dateTime == null) {
            Logger2.i("Required value was null.");
            return null;
        }
        return new InputData(inputForConnection, dateTime, toDateTime((LocalDate) dateBackwardsFlow.getValue(), true), (TicketOfferTravelers) this.travelersState.getValue(), ((Number) this.dogsState.getValue()).intValue(), ((Number) this.bikesState.getValue()).intValue());
    }

    /**
     * Handles a chosen place in three steps. For an outward pick it may launch NavigateErrorBlock,
     * and it always emits the pick with its row position. When a slot is focused, it writes the
     * place into that slot and either commits the new connection or emits it on
     * placeSelectionEvents.
     */
    public final void selectPlace(Place place, boolean isBackwards, boolean reportNonStation) {
        PlaceType noType = null;

        l1:
        {
            // Only outward picks (isBackwards false) are checked. A place whose type ordinal is 1
            // and whose externalId has exactly two characters skips the check; otherwise every
            // type except ordinal 4 launches NavigateErrorBlock with the place. The selection
            // continues either way.
            if (!isBackwards) {
                PlaceType placeTypeBranch = place.type;
                if (placeTypeBranch.ordinal() == 1) {
                    String ext = place.externalId;
                    if (ext != null && ext.length() == 2) {
                        break l1;
                    }
                }
                switch (placeTypeBranch.ordinal()) {
                    case 4:
                        break;
                    default:
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new NavigateErrorBlock(place, this, null, 20));
                }
            }
        }

        // The position lookup counts only PlaceListItem rows of connectionStops and matches by
        // displayName, so the first row with an equal name wins. Example: a match on the third
        // such row emits position 3, and no match leaves index at -1, emitted as 0.
        Iterable connectionStopsValue = (Iterable) this.connectionStopsFlow.getValue();

        ArrayList filtered = new ArrayList();
        for (Object obj : connectionStopsValue) {
            if (obj instanceof PlaceListItem) {
                filtered.add(obj);
            }
        }
        Iterator it = filtered.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            Object item = it.next();
            if (Intrinsics.areEqual(((PlaceListItem) item).getPlace().displayName, place.displayName)) {
                break;
            }
            index++;
        }
        SelectedPlace2 selectedPlaceArgs = new SelectedPlace2(this.searchQuery, place, index + 1);
        StateHolder5 selectionEvents = this.outwardSelectionEvents;
        selectionEvents.emit(selectedPlaceArgs);

        DepDestView.InputSlot currentSlot = this.currentlyFocused;
        if (currentSlot != null) {

            InputForConnection currentConnection = (InputForConnection) this.connectionState.getValue();

            // An UNKNOWN place clears the focused slot instead of filling it.
            if (place.type == PlaceType.UNKNOWN) {
                place = null;
            }

            InputForConnection newConnection;
            Place departurePlace =
                    currentSlot == DepDestView.InputSlot.DEPARTURE ?
                            place : currentConnection.getDeparture();
            Place destinationPlace =
                    currentSlot == DepDestView.InputSlot.DESTINATION ?
                            place : currentConnection.getDestination();
            // Only the focused slot changes; the three via stops and the other end are copied from
            // the current connection.
            newConnection = currentConnection.copy(departurePlace, currentConnection.getVia1(), currentConnection.getVia2(), currentConnection.getVia3(), destinationPlace);

            boolean isBothPresent = false;
            if (newConnection.getDeparture() != null) {
                if (newConnection.getDestination() != null) {
                    isBothPresent = true;
                }
            }

            // Cases in order: a cleared slot emits (connection, false), the same place at both
            // ends (by equals) emits (connection, false), and two ends that are not both stations
            // emit (connection, reportNonStation). Everything else is committed through
            // updateConnection, including a connection with only one end set.
            StateHolder5 events = this.placeSelectionEvents;
            if (place == null) {
                events.emit(new Pair(newConnection, Boolean.FALSE));
                return;
            }
            if (isBothPresent && Intrinsics.areEqual(newConnection.getDeparture(), newConnection.getDestination())) {
                events.emit(new Pair(newConnection, Boolean.FALSE));
                return;
            }
            if (isBothPresent) {
                Place depPlace = newConnection.getDeparture();
                PlaceType depType = depPlace != null ? depPlace.type : null;
                boolean bothStations = false;
                if (depType == PlaceType.STATION) {
                    Place destPlace = newConnection.getDestination();
                    bothStations = (destPlace != null ? destPlace.type : noType) == PlaceType.STATION;
                }
                if (!bothStations) {
                    events.emit(new Pair(newConnection, Boolean.valueOf(reportNonStation)));
                    return;
                }
            }
            updateConnection(newConnection, true);
        }
    }

    /**
     * Stores the connection, retrying until compareAndSet succeeds, which amounts to a plain
     * replacement. It then notifies connectionUpdates if asked and may advance the phase. Example:
     * with a null phase and both ends set, the phase becomes DATE_SELECTION; with any other phase,
     * it stays.
     */
    public final void updateConnection(InputForConnection connection, boolean updateTickets) {
        MutableStateFlow connState;
        Object oldValue;
        do {
            connState = this.connectionState;
            oldValue = connState.getValue();
        } while (!connState.compareAndSet(oldValue, connection));
        // Only callers that pass updateTickets true notify connectionUpdates; selectPlace always
        // passes true.
        if (updateTickets) {
            this.connectionUpdates.emit(connection);
        }
        Place dep = connection.getDeparture();
        Place dest = connection.getDestination();
        boolean hasBothPlaces = dep != null && dest != null;

        if (hasBothPlaces) {

            CheckoutPhase focus = (CheckoutPhase) this.screenFocusFlow.getValue();
            // Only a null phase or DEPDEST_SELECTION moves forward, so choosing a place again in
            // any other phase leaves the phase unchanged.
            if (focus == null || focus == CheckoutPhase.DEPDEST_SELECTION) {
                CheckoutPhase nextFocus = CheckoutPhase.DATE_SELECTION;
                this.setScreenFocus(nextFocus);
            }
        }

    }

    /**
     * A null argument throws NullPointerException from getClass(). Setting the phase it already
     * has does not notify collectors, as StateFlow skips equal values.
     */
    public final void setScreenFocus(CheckoutPhase screenFocus) {
        screenFocus.getClass();
        MutableStateFlow state = this.screenFocus;
        state.getClass();
        state.setValue(screenFocus);
    }


}
