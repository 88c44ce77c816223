/*
 * Runs the connection search for the current departure, vias, destination and time, and keeps the
 * resulting list of cards, date headers, loading markers and error items in connectionsMutable for
 * the screen. runSearch resets state, validates the route, and launches the search under loadJob.
 * handleSearchResponse stores each trip in tripsById, splices the new items into the list, keeps
 * the page cursors, and then loads prices. loadEarlier and loadLater page with those cursors, and
 * each is guarded by its own in-flight flag. When no cursor is left, appendEarlierItems and
 * appendLaterItems replace the edge marker with a no-connections item, and handleError clears
 * everything on failure.
 */
package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import android.content.ContentValues
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingImpression
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.CommerceService
import ch.sbb.mobile.android.vnext.common.dto.ConnectionReferencesDto
import ch.sbb.mobile.android.vnext.common.dto.InvalidDidokBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Objects
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ConnectionOverviewViewModel
 *
 * Base view model of the connection overview: runs the connection search for the current input
 * and pages earlier and later connections.
 */
abstract class ConnectionOverviewViewModel(
    connectionSearchArgs: ExtendedSearchSettings,
    val tripRepository: ApiClient,
    val dispatcherProvider: DispatcherProvider,
    myRideRegistry: StatisticsUploader,
    val tripValidator: TicketConfigRepository,
    val stateStore: SearchHistoryProvider,
    val featureSettings: FeatureSettings,
    val timeProvider: PaymentRequest,
    // The place store the factory (TimedTask) hands in, a Value that stands nowhere; the invalid
    // places are removed from the search history (stateStore) instead.
    val navigator: Any?,
    val requestTime: LocalDateTime?,
    lastSearchTimeParameter: LocalDateTime,
    val travelGroup: TicketOfferTravelGroupDto?,
    val tracker: Tracker,
    savedStateRegistry: SavedStateHandle,
) : ViewModelBase(), ConnectionOverviewCallbacks {
    /**
     * Parent job of every search, paging and price coroutine; runSearch cancels it and puts a
     * fresh one in place, so work from an older search cannot write into the new list.
     */
    private var loadJob: CompletableJob = Job()
    private val loadingMutable = MutableStateFlow<ViewState>(ViewState.Loading(false))
    private val loading: StateFlow<ViewState> = loadingMutable.asStateFlow()
    private val connectionsMutable =
        MutableStateFlow<List<ConnectionItem>>(emptyList())
    private val connections: StateFlow<List<ConnectionItem>> = connectionsMutable.asStateFlow()
    /**
     * Maps an item id, as returned by loadTripItem, to its trip, in insertion order; writers and
     * the on-demand count lock on the map itself.
     */
    val tripsById = LinkedHashMap<Long, TripDto>()
    /**
     * Seeded from stored preferences and the search settings; AccessibilityFilter.valueOf throws
     * if the stored string is not a constant name, and an absent key falls back to NO_FILTER.
     */
    private val configMutable =
        MutableStateFlow(
            ExtendedSearchConfig(
                connectionSearchArgs.sharedPreferences.getBoolean("KEY_SHOW_VIAS", false),
                connectionSearchArgs.sharedPreferences.getBoolean("KEY_SHOW_PRICES", false),
                connectionSearchArgs.enabledTransportTypes,
                connectionSearchArgs.walkSpeed,
                connectionSearchArgs.transportServiceFilters,
                AccessibilityFilter.valueOf(
                    connectionSearchArgs.sharedPreferences.getString("KEY_ACCESSIBILITY_FILTER", "NO_FILTER")!!
                )
            )
        )
    val config: StateFlow<ExtendedSearchConfig> = configMutable.asStateFlow()
    private val errorMutable = MutableStateFlow<AppError?>(null)
    private val error: StateFlow<AppError?> = errorMutable.asStateFlow()
    var searchTimeParameter: SearchTimeParameter
        private set
    var input: InputForConnection
        private set
    /**
     * Starts with only the departure slot; updateVisibility adds slots without duplicates and
     * removes them on request.
     */
    val visibleDepDestFields: ArrayList<DepDestView.InputSlot> = arrayListOf(DepDestView.InputSlot.DEPARTURE)
    var firstLoad = true
    var invalidPlace: Place? = null
        private set
    /**
     * Mirrors config.showPrices through the collector in init, so a value written by setShowPrices
     * lasts only until config emits again.
     */
    internal var showPrices = false
    private var loadingEarlierConnections = false
    /**
     * Cursor for the page before the first connection; null or empty means no earlier page, and
     * loadEarlier then shows the no-connections item instead.
     */
    private var earlierToken: String? = null
    private var loadingLaterConnections = false
    private var laterToken: String? = null
    private var timetableJob: Job? = null

    init {
        // Restores the time and input after process death; without a saved bundle the time departs
        // at lastSearchTimeParameter and the input is empty.
        val restoredState: Bundle? = savedStateRegistry.get<Bundle>("SAVED_STATE_CONNECTION_OVERVIEW")
        searchTimeParameter = restoredState?.let {
            BundleCompat.getParcelable(it, "STATE_SEARCH_TIME_PARAMETER", SearchTimeParameter::class.java)
        } ?: SearchTimeParameter(lastSearchTimeParameter, SearchTimeMode.DEPART_AT)
        input = restoredState?.let {
            BundleCompat.getParcelable(it, "STATE_INPUT_FOR_CONNECTION", InputForConnection::class.java)
        } ?: InputForConnection()
        // The provider lambda reads the properties at save time, so any later changes to
        // searchTimeParameter or input are saved too.
        savedStateRegistry.setSavedStateProvider("SAVED_STATE_CONNECTION_OVERVIEW") {
            bundleOf(
                "STATE_SEARCH_TIME_PARAMETER" to searchTimeParameter,
                "STATE_INPUT_FOR_CONNECTION" to input
            )
        }
        viewModelScope.launch {
            config.collect { searchConfig -> showPrices = searchConfig.showPrices }
        }
    }

    val loadingFlow: StateFlow<ViewState>
        get() = loading

    /**
     * Converts the trips of a search response into list items, publishes them and starts loading
     * the details for the returned connections.
     */
    suspend fun handleSearchResponse(response: TripSearchResponseDto, direction: SearchDirection) {
        // Trips are converted one by one on the caller's coroutine, and each is registered under
        // the item's id before the list is touched.
        val items = ArrayList<ConnectionItem>()
        for (trip in response.trips) {
            val item = loadTripItem(trip)
            synchronized(tripsById) { tripsById[item.itemId] = trip }
            items.add(item)
        }
        // Runs under loadJob, so a new runSearch cancels this splice; the price load below joins
        // it so that prices only land on items already listed.
        val updateJob = viewModelScope.launch(loadJob + Dispatchers.Default) {
            connectionsMutable.update { current ->
                when (direction) {
                    // The first and last entries are the loading markers. For example, [marker0,
                    // A, B, marker1] with EARLIER items [X, Y] becomes [X, Y, A, B, marker1], and
                    // with LATER items it becomes [marker0, A, B, X, Y].
                    SearchDirection.EARLIER -> items + current.drop(1)
                    SearchDirection.LATER -> current.dropLast(1) + items
                    else -> items
                }
            }
            // The page's cursor is kept for the next page that way, and that edge may load again.
            if (direction != SearchDirection.LATER) {
                earlierToken = response.earlierContext
                loadingEarlierConnections = false
            }
            if (direction != SearchDirection.EARLIER) {
                laterToken = response.laterContext
                loadingLaterConnections = false
            }
        }
        val ids = response.trips.map { it.meta.id }
        val references = ConnectionReferencesDto(ids, travelGroup)
        // A response without trips skips the price request entirely.
        if (ids.isNotEmpty()) {
            viewModelScope.launch(loadJob + Dispatchers.IO) {
                updateJob.join()
                // Cancellation is rethrown so that loadJob.cancel still stops this coroutine; any
                // other failure only logs.
                try {
                    loadPrices(references)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Without prices the connections stay listed, unpriced.
                    Logger2.warn(e)
                }
            }
        }
        // Counts every trip held so far, not just this page; with 2 on-demand trips among 10, the
        // impression carries "2/10".
        val onDemandCount = synchronized(tripsById) {
            tripsById.values.count { trip ->
                trip.detail.legs.any { leg: TripLegDto -> leg.isOnDemandLeg }
            }
        }
        if (onDemandCount > 0) {
            val size = synchronized(tripsById) { tripsById.size }
            val screen = TrackingScreen("Verbindungs\u00fcbersicht")
            tracker.trackImpression(
                TrackingImpression(
                    "card",
                    screen,
                    "$onDemandCount/$size",
                    "on-demand",
                    null,
                    mapOf("component_location" to "timetable")
                )
            )
        }
    }

    override fun loadEarlier() {
        // This prevents a second request while one is running for the same edge. The flag is
        // cleared by handleSearchResponse, appendEarlierItems and handleError.
        if (loadingEarlierConnections) return
        // The flag is set before the cursor check, so even the no-cursor path passes through
        // appendEarlierItems, which clears it.
        loadingEarlierConnections = true
        val token = earlierToken
        if (!token.isNullOrEmpty()) {
            // Params are built on the calling thread from the current input; buildSearchParams
            // throws if departure or destination is missing.
            val searchParams: ConnectionSearchParams = buildSearchParams()
            viewModelScope.launch(loadJob + Dispatchers.IO) {
                searchOrHandleError {
                    handleSearchResponse(
                        tripRepository.searchWithToken(searchParams, token),
                        SearchDirection.EARLIER
                    )
                }
            }
        } else appendEarlierItems()
    }

    /**
     * Puts a loading marker on each edge that lacks one. For example, [A, B] becomes [marker0, A,
     * B, marker1], and a list that already has a marker or the matching no-connections item on
     * both edges is left as it is.
     */
    fun addLoadingItems() {
        if (connections.value.isEmpty()) {
            // No items yet - nothing to be done here
            return
        }
        connectionsMutable.update { list ->
            val first = list.first()
            val last = list.last()
            // No marker is added on an edge that already shows a marker, or an error saying there
            // are no more connections in that direction.
            // The edge errors this view model adds are its no-connections items: id 0 on top
            // (appendEarlierItems), id 1 at the bottom (appendLaterItems).
            val addEarlier = !(first is ErrorItem && first.isCodeZero || first is TripPhaseMarker)
            val addLater = !(last is ErrorItem && last.isCodeOne || last is TripPhaseMarker)
            val items = ArrayList<ConnectionItem>(list)
            if (addEarlier && addLater) {
                items.add(0, TripPhaseMarker(0, true, showPrices))
                items.add(TripPhaseMarker(1, false, showPrices))
            } else if (addEarlier) {
                items.add(0, TripPhaseMarker(0, true, showPrices))
            } else if (addLater) {
                items.add(TripPhaseMarker(1, false, showPrices))
            } else {
                // This return leaves addLoadingItems itself, since update is inline, so the list
                // is not rewritten.
                return
            }
            items
        }
    }

    /**
     * Changes only the copy used for new markers and error items; config and existing items keep
     * their value.
     */
    fun setShowPrices(showPrices: Boolean) {
        this.showPrices = showPrices
    }

    /**
     * Flow of connection items consumed by the screen.
     */
    override fun getConnectionsFlow(): StateFlow<List<ConnectionItem>> = connections

    /**
     * Flow of the last search error.
     */
    val errorFlow: StateFlow<AppError?>
        get() = error

    /**
     * Mirrors loadEarlier for the bottom edge: the flag is set first, and it is cleared by
     * handleSearchResponse, appendLaterItems or handleError.
     */
    override fun loadLater() {
        if (loadingLaterConnections) {
            return
        }
        loadingLaterConnections = true
        val token = laterToken
        if (!token.isNullOrEmpty()) {
            val searchParams: ConnectionSearchParams = this.buildSearchParams()
            viewModelScope.launch(loadJob + Dispatchers.IO) {
                searchOrHandleError {
                    handleSearchResponse(
                        tripRepository.searchWithToken(searchParams, token),
                        SearchDirection.LATER
                    )
                }
            }
        } else {
            appendLaterItems()
        }
    }

    /** The time the search runs for (searchTimeParameter, which the saved state keeps). */
    var searchTime: SearchTimeParameter
        get() = searchTimeParameter
        set(parameter) {
            searchTimeParameter = parameter
        }

    /**
     * Build the [ConnectionSearchParams] for the current input.
     * Departure and destination must be set, otherwise an [IllegalStateException] is thrown.
     */
    fun buildSearchParams(): ConnectionSearchParams {
        val c: ExtendedSearchConfig = config.value
        // Only the via slots that hold a place are searched.
        val via: ArrayList<Place> = ArrayList(input.vias().filterNotNull())
        val departure: Place = checkNotNull(input.departure)
        val destination: Place = checkNotNull(input.destination)
        // When every transport type is enabled, an empty list is sent (no filter); otherwise only
        // the enabled subset is sent, for example two types out of all of them.
        val viaList: List<ConnectionEnum> =
            if (c.enabledTransportTypes.toSet() != ConnectionEnum.values().toSet()) c.enabledTransportTypes else emptyList()
        // The time is read once, so both dateTime and departureMode come from the same
        // SearchTimeParameter.
        val timeParameter = searchTimeParameter
        return ConnectionSearchParams().apply {
            this.departure = departure
            arrival = destination
            vias = via
            dateTime = timeParameter.searchDateTime
            departureMode = timeParameter.timetableType
            transportProducts = viaList
            travelOptions = c.transportServiceFilters
            accessibilityFilter = c.accessibilityFilter
            transferTime = c.walkSpeed
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun handleError(error: AppError) {
        // Clearing both cursors means a later loadEarlier or loadLater falls through to the append
        // functions, which leave an empty list unchanged.
        loadingEarlierConnections = false
        earlierToken = null
        loadingLaterConnections = false
        laterToken = null
        loadingMutable.value = ViewState.Error(error)
        errorMutable.value = error
        // The list is emptied, so the screen shows only the error state.
        connectionsMutable.value = emptyList()

        // The backend reported an invalid place: hand the id of that place on to the navigator.
        when (error.mobservAction) {
            BackendErrorDto.MobservAction.DELETE_INVALID_PLACE -> {
                // This path expects the throwable to be a BackendErrorWrapper whose errorDto names
                // the failing slot.
                val code: InvalidDidokBackendErrorDto.InvalidPlace? =
                    (error.throwable as BackendErrorWrapper).errorDto().invalidPlace
                var invalidPlace: String? = null
                when (code) {
                    InvalidDidokBackendErrorDto.InvalidPlace.DEPARTURE -> invalidPlace = this.input.departure?.externalId
                    // The backend's VIA_0..VIA_2 map to the input's via1..via3, one position
                    // higher.
                    InvalidDidokBackendErrorDto.InvalidPlace.VIA_0 -> invalidPlace = this.input.via1?.externalId
                    InvalidDidokBackendErrorDto.InvalidPlace.VIA_1 -> invalidPlace = this.input.via2?.externalId
                    InvalidDidokBackendErrorDto.InvalidPlace.VIA_2 -> invalidPlace = this.input.via3?.externalId
                    InvalidDidokBackendErrorDto.InvalidPlace.ARRIVAL -> invalidPlace = this.input.destination?.externalId
                    else -> {}
                }
                if (invalidPlace != null) {
                    val placeId: String = invalidPlace
                    // The launch runs in GlobalScope rather than viewModelScope, so it is not
                    // cancelled when the view model is cleared or a new search starts.
                    @Suppress("UNCHECKED_CAST")
                    GlobalScope.launch {
                        withContext(Dispatchers.IO, TicketingCoroutine(stateStore, placeId, null, 23) as suspend CoroutineScope.() -> Any?)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Called when no earlier cursor exists; it clears the in-flight flag so that onLoadMore can
     * try again.
     */
    fun appendEarlierItems() {
        loadingEarlierConnections = false

        connectionsMutable.update { current ->
            var list = current
            if (list.isNotEmpty()) {
                val first = list.first()
                // Only a marker or error on top is replaced; a trip or header on top leaves the
                // list as it is.
                if (first is ErrorItem || first is TripPhaseMarker) {
                    // Remove the FIRST "loading" or error item, but keep the other items
                    val mutableList = ArrayList<ConnectionItem>(list.drop(1))

                    // Get the date of the first trip item - ignore the other items
                    val newFirstConnectionDate: LocalDate? =
                        mutableList.filterIsInstance<ConnectionItem2>().firstOrNull()?.departureDateTime?.toLocalDate()

                    // If we don't have a DateHeaderItem at the beginning of the list, add one
                    val firstItem: ConnectionItem? = mutableList.getOrNull(0)
                    // If the first trip departs on day D, the top becomes [error dated D minus one
                    // day, header D, ...]; the date lets the error item point to the previous day.
                    if (newFirstConnectionDate != null && firstItem !is DateHeaderItem) {
                        mutableList.add(0, DateHeaderItem(newFirstConnectionDate))
                        mutableList.add(
                            0,
                            ErrorItem(0, createNoConnectionsError(), this.showPrices, newFirstConnectionDate.minusDays(1))
                        )
                    } else {
                        // Otherwise just add a new ErrorItem on top
                        mutableList.add(
                            0, ErrorItem(0, createNoConnectionsError(), this.showPrices, null)
                        )
                    }
                    list = mutableList
                }
            }
            list
        }
    }

    /**
     * Mirror of appendEarlierItems for the bottom edge, where the error item has id 1.
     */
    fun appendLaterItems() {
        this.loadingLaterConnections = false

        connectionsMutable.update { current ->
            var list = current
            if (list.isNotEmpty()) {
                val last = list.last()
                if (last is ErrorItem || last is TripPhaseMarker) {
                    // Remove the LAST "loading" or error item from the current list
                    val mutableList = ArrayList<ConnectionItem>(list.dropLast(1))
                    val newLastConnectionDate: LocalDate? =
                        mutableList.filterIsInstance<ConnectionItem2>().lastOrNull()?.departureDateTime?.toLocalDate()
                    val firstItem: ConnectionItem? = mutableList.lastOrNull()
                    // Although named firstItem, this holds the last remaining item; a header of D
                    // plus one day and an error with the same date follow the last trip of day D.
                    if (newLastConnectionDate != null && firstItem !is DateHeaderItem) {
                        mutableList.add(
                            DateHeaderItem(Objects.requireNonNull(newLastConnectionDate.plusDays(1)))
                        )
                        mutableList.add(
                            ErrorItem(
                                1,
                                createNoConnectionsError(),
                                showPrices,
                                newLastConnectionDate.plusDays(1)
                            )
                        )
                    } else {
                        // Otherwise just add a new ErrorItem
                        mutableList.add(
                            ErrorItem(
                                1, createNoConnectionsError(),
                                showPrices, null
                            )
                        )
                    }
                    list = mutableList
                }
            }
            list
        }
    }

    /** Updates the visible input slots from the selected places, then starts the search. */
    fun updateFromPlaces() {
        // The array index gives the slot: 0 departure, 1 to 3 vias, 4 destination.
        val places = arrayOf<Place?>(
            input.departure,
            input.via1,
            input.via2,
            input.via3,
            input.destination
        )
        var index = 0
        for (place in places) {
            if (place != null) {
                when (index) {
                    // Slots are only made visible here, never hidden, so a slot whose place was
                    // cleared stays visible.
                    0 -> updateVisibility(DepDestView.InputSlot.DEPARTURE, true)
                    1 -> updateVisibility(DepDestView.InputSlot.VIA1, true)
                    2 -> updateVisibility(DepDestView.InputSlot.VIA2, true)
                    3 -> updateVisibility(DepDestView.InputSlot.VIA3, true)
                    else -> updateVisibility(DepDestView.InputSlot.DESTINATION, true)
                }
            }
            index++
        }

        // If any of the input places is unresolved, check the setting before searching.
        this.invalidPlace = places.firstOrNull { place: Place? -> place != null && place.isUnresolved() }
        if (this.invalidPlace != null) {
            searchIfAllowed()
        } else {
            runSearch()
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun runSearch() {
        // Cancels all coroutines of the previous search, including paging and price loads, before
        // any state is reset.
        loadJob.cancel(null)
        loadJob = Job()

        // Both flags stay true until the initial response or an error arrives, so paging requests
        // made meanwhile are ignored.
        loadingEarlierConnections = true
        earlierToken = null

        loadingLaterConnections = true
        laterToken = null
        errorMutable.value = null
        connectionsMutable.value = emptyList()
        // The map is cleared under its lock because coroutines of the cancelled job may still be
        // finishing.
        synchronized(tripsById) { tripsById.clear() }
        if (input.departure != null && input.destination != null) {
            val searchParams: ConnectionSearchParams = this.buildSearchParams()
            val via = searchParams.vias
            val departure = searchParams.departure
            val destination = searchParams.arrival
            val checkDepartAtViasAndArrival: MutableList<Place?> =
                ArrayList<Place?>()
            checkDepartAtViasAndArrival.addAll(via)
            checkDepartAtViasAndArrival.add(destination)
            var from: Place? = departure
            // Checks each consecutive pair along departure, vias and destination. For example, A
            // via B to B fails at B equals B and reports the second code; with no vias, A to A
            // reports the first code.
            for (to in checkDepartAtViasAndArrival) {
                if (Objects.equals(to, from)) {
                    val error: AppError = if (via.isEmpty()) {
                        AppError.errorFromCode(
                            "VXA-7012", false,
                            ErrorSeverity.ERROR
                        )
                    } else {
                        AppError.errorFromCode(
                            "VXA-7015", false,
                            ErrorSeverity.ERROR
                        )
                    }
                    handleError(error)
                    return
                }
                from = to
            }
            // Loading is published only after validation, so a rejected route shows its error
            // rather than a spinner.
            loadingMutable.value = ViewState.Loading(false)
            viewModelScope.launch(loadJob + Dispatchers.IO) {
                searchOrHandleError { handleSearchResponse(tripRepository.search(searchParams), SearchDirection.INITIAL) }
            }
            // Only if departure and destination differ
            if (departure != destination) {
                GlobalScope.launch(Dispatchers.IO) {
                    // The route goes into the search history, at the destination's position.
                    stateStore.insertRow(
                        ContentValues().apply {
                            // The row stores the destination's coordinates and the current
                            // millisecond time along with both places' names, ids and types.
                            put("departure", departure.displayName)
                            put("target", destination.displayName)
                            put("departureExternalId", departure.externalId)
                            put("targetExternalId", destination.externalId)
                            put("departureType", departure.type.name)
                            put("targetType", destination.type.name)
                            put("latitude", destination.latLng?.latitude)
                            put("longitude", destination.latLng?.longitude)
                            put("timestamp", System.currentTimeMillis())
                        }
                    )
                }
            }
        } else {
            // Departure or destination missing
            handleError(AppError.unknownError())
        }
    }

    /**
     * Reuses the current input and time without resetting cursors, flags or the list; the INITIAL
     * response replaces the list and both cursors.
     */
    fun refreshConnections() {
        // This launch is part of loadJob, so a following runSearch cancels it.
        viewModelScope.launch(loadJob + Dispatchers.IO) {
            searchOrHandleError { handleSearchResponse(tripRepository.search(buildSearchParams()), SearchDirection.INITIAL) }
        }
    }

    /** A failed search (the server unreachable, an error answer) is shown as the search's error. */
    private suspend fun searchOrHandleError(search: suspend () -> Unit) {
        // Every search path goes through here, so any failure ends in handleError, which also
        // clears the paging flags.
        try {
            search()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handleError(AppError.fromThrowable(e))
        }
    }

    /**
     * Throws IllegalStateException for an id that was never loaded or was cleared by runSearch.
     */
    fun getTrip(itemId: Long): TripDto {
        return checkNotNull(tripsById[itemId])
    }

    /**
     * Linear search by trip meta id; the first match wins, and having none throws
     * IllegalStateException.
     */
    fun getTripByReference(id: String): TripDto {
        return checkNotNull(tripsById.values.firstOrNull { trip -> trip.meta.id == id })
    }

    /** The input's place that stands for the device's location (a coordinates place), if any. */
    val currentLocation: Place?
        get() = locationSlots.firstOrNull()?.let { if (it == DepDestView.InputSlot.DEPARTURE) input.departure else input.destination }

    /** Set once the departure is located or chosen by hand: later loading states start no locating. */
    var manualDeparture = false

    /** The slots (departure, destination) whose place is the device's location. */
    val locationSlots: List<DepDestView.InputSlot>
        get() = listOfNotNull(
            DepDestView.InputSlot.DEPARTURE.takeIf { input.departure?.type == PlaceType.COORDINATES },
            DepDestView.InputSlot.DESTINATION.takeIf { input.destination?.type == PlaceType.COORDINATES },
        )

    /** Asks the location provider for a fresh fix; its state flow reports the outcome. */
    fun startLocating() {
        // Launched in viewModelScope, so the request ends if the view model is cleared.
        viewModelScope.launch { featureSettings.requestLocation() }
    }

    /**
     * Replaces the input only; no search starts until updateFromPlaces, runSearch or
     * refreshConnections is called.
     */
    fun updateInput(connection: InputForConnection) {
        input = connection
        if (connection.vias().isNotEmpty()) {
            // This only ever turns showVias on; an input without vias leaves the current setting
            // in place.
            configMutable.value = config.value.copy(showVias = true)
        }
    }

    fun updateVisibility(slot: DepDestView.InputSlot, visible: Boolean) {
        if (visible) {
            if (!visibleDepDestFields.contains(slot)) {
                visibleDepDestFields.add(slot)
            }
            return
        }
        visibleDepDestFields.remove(slot)
    }

    override fun onLoadMore(direction: SearchDirection) {
        // The edge's error item is swapped for a loading marker before paging, so a retry shows
        // progress in the same spot.
        when (direction) {
            SearchDirection.EARLIER -> {
                connectionsMutable.update { list ->
                    if (list.isEmpty()) return
                    if (list.first() is ErrorItem) {
                        val items = ArrayList<ConnectionItem>(list.drop(1))
                        items.add(0, TripPhaseMarker(0, true, showPrices))
                        items
                    } else {
                        list
                    }
                }
                loadEarlier()
            }

            SearchDirection.LATER -> {
                connectionsMutable.update { list ->
                    if (list.isEmpty()) return
                    // Only an ErrorItem at the bottom is replaced; an existing marker is kept as
                    // is, and loadLater still runs.
                    if (list.last() is ErrorItem) {
                        list.dropLast(1) + TripPhaseMarker(1, false, showPrices)
                    } else {
                        list
                    }
                }
                loadLater()
            }

            else -> {}
        }
    }

    /**
     * The loading state is set first in both branches, so the screen shows progress even on the
     * direct path.
     */
    fun searchIfAllowed() {
        loadingMutable.value = ViewState.Loading(false)
        // With location switched off, search right away
        if (this.featureSettings.state.value != AvailabilityState.OFF) {
            // A previous pending search coroutine is cancelled, so repeated calls start only one
            // search.
            timetableJob?.cancel(null)
            timetableJob = viewModelScope.launch {
                runSearch()
            }
        } else this.runSearch()
    }

    /**
     * Each subclass builds the card for a trip; the item's itemId becomes the key in tripsById.
     */
    abstract suspend fun loadTripItem(trip: TripDto): ConnectionItem

    /**
     * Asks the commerce backend for the prices of the listed trips and lands each on its trip
     * (priceInfo); the cards of priced trips are built anew from their trips, keeping their state.
     */
    private suspend fun loadPrices(references: ConnectionReferencesDto) {
        // A null tripPrices ends the load without touching the list.
        val prices = ApiClientFactory.create<CommerceService>(ApiClient.serviceFactory)
            .postCommerceTripPrices(references, true)
            .tripPrices ?: return
        val pricedIds = HashSet<String>()
        for (price in prices) {
            // Prices whose tripId matches no stored trip are skipped; a matching trip is changed
            // in place by setting priceInfo.
            val trip = tripsById.values.firstOrNull { it.meta.id == price.tripId } ?: continue
            trip.priceInfo = price
            pricedIds.add(trip.meta.id)
        }
        connectionsMutable.update { list ->
            list.map { item ->
                if (item is ConnectionItem2 && item.id in pricedIds) {
                    val trip = tripsById.values.first { it.meta.id == item.id }
                    // The rebuilt card keeps the old item's price flag, ticket state, connection
                    // id, purchase flag and unlock state, so only price data changes.
                    trip.copy(item.showPrice, item.ticketState, item.connectionId, item.purchaseAllowed, item.ticketsUnlocked)
                } else {
                    item
                }
            }
        }
    }

    /**
     * triggeredBy is passed as the third argument of copy, where loadPrices passes the item's
     * connectionId.
     */
    fun updateItemDetails(tripToken: String, triggeredBy: String, details: TicketState?) {
        connectionsMutable.update { list ->
            val index = list.indexOfFirst { n: ConnectionItem -> n is ConnectionItem2 && n.id == tripToken }
            val trip = tripsById.values.firstOrNull { it.meta.id == tripToken }
            // An unknown trip id leaves the list unchanged. Null details keep the existing state.
            // The card is built anew from its trip, with the saved trip's id.
            if (index != -1 && trip != null) {
                // The cast holds because the index search only matches ConnectionItem2 items.
                val existing = list[index] as ConnectionItem2
                val itemDetails = trip.copy(existing.showPrice, details ?: existing.ticketState, triggeredBy)
                val mutableList = ArrayList<ConnectionItem>(list)
                mutableList[index] = itemDetails
                mutableList
            } else {
                list
            }
        }
    }

    companion object {
        /**
         * Public constant with no reader in this class.
         */
        const val INITIAL_INDEX: Int = 0

        /**
         * The factory of the screen's concrete view model (TimedTask builds SaveTripAction), with the
         * app's services for the screen's context; the search starts at the current time.
         */
        @JvmStatic
        fun factory(fragment: Fragment): ViewModelProvider.Factory {
            // requireContext throws if the fragment is not attached, so the factory must be
            // created after attachment.
            val context = fragment.requireContext()
            return TimedTask(
                fragment,
                ExtendedSearchSettings.getInstance(context),
                ApiClient.getInstance(context),
                DispatcherProvider.getInstance(context),
                StatisticsUploader(),
                TicketConfigRepository(1, context),
                SearchHistoryProvider(context, "SearchHistory"),
                FeatureSettings.getInstance(context),
                PaymentRequest.KEY.getInstance(context),
                null,
                null,
                Tracker.getInstance(context)
            )
        }

        /**
         * Each call builds a new UiError from two string resources; the append functions call it
         * on every use.
         */
        fun createNoConnectionsError(): UiError {
            return UiError(
                Text(R.string.error_no_connections_same_day_as_request_title, null),
                Text(R.string.error_missing_earlier_or_later_connections, null)
            )
        }
    }
}
