package com.cyletec

import com.cyletec.ApiClient as BackendServiceClient
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import androidx.lifecycle.SavedStateHandle
import com.cyletec.ReadOnlyFlag as nr0

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted
import android.content.Context
import android.os.Build
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionTransportInfoDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.io.Serializable
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

class ConnectionDetailViewModel(
    context: Context,
    val journeyId: String,
    val tripRepository: TicketConfigRepository,
    val origin: DidComeFrom,
    val isNewEntry: Boolean,
    val settings: FeatureSettings,
    savedStateRegistry: SavedStateHandle
) : ViewModel() {

    companion object {
        @JvmField
        val SAVED_STATE_KEY: String = ConnectionDetailViewModel::class.java.simpleName + ".SAVED_STATE_JOURNEY_COMPANION"

        /**
         * Builds the view model of the screen's trip: the journey is the trip the screen came from
         * (its appId), a new entry when that trip is not saved yet.
         */
        @JvmStatic
        fun factory(fragment: ConnectionDetailFragment): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val context = fragment.requireContext().applicationContext
                val origin = fragment.didComeFrom
                ConnectionDetailViewModel(
                    context,
                    origin.appId,
                    TicketConfigRepository(1, context),
                    origin,
                    origin.tripState == TicketState.NOT_SAVED,
                    FeatureSettings.getInstance(context),
                    createSavedStateHandle()
                )
            }
        }

        // Interpolates between two minutes before departure and two minutes after arrival,
        // widened by the durations of a leading and a trailing access leg.
        @JvmStatic
        fun adjustedTripTime(fraction: Float, dto: TripDto): LocalDateTime {
            // The trip is widened by two minutes on each side, and further by a leading or
            // trailing access leg. Fraction 0 gives the start and fraction 1 gives the end.
            val summary: TripSummaryDto = dto.summary
            var start = summary.departureAnchor.timeAimed.minusMinutes(2L)
            val detailList: TripDetailListDto = dto.detail
            // The non-null cast throws if no first leg is returned.
            val firstLeg = detailList.legs.first()
            if (firstLeg is TripLegDto.AccessLeg) {
                val duration: DurationDto? = firstLeg.duration
                // An access leg without a duration adds nothing.
                start = start.minusMinutes(duration?.durationInMinutes?.toLong() ?: 0L)
            }
            var end = summary.arrivalAnchor.timeAimed.plusMinutes(2L)
            val lastLeg = detailList.legs.last()
            if (lastLeg is TripLegDto.AccessLeg) {
                val duration: DurationDto? = lastLeg.duration
                end = end.plusMinutes(duration?.durationInMinutes?.toLong() ?: 0L)
            }
            // Example: departure 10:00 and arrival 11:00 with no access legs give 09:58 to 11:02,
            // a 64-minute span, so fraction 0.5 gives 10:30. A 5-minute leading access leg moves
            // the start to 09:53. A fraction outside 0..1 extrapolates beyond the span.
            return start.plusNanos((Duration.between(start, end).toNanos().toDouble() * fraction).toLong())
        }
    }

    var hasPendingRequest = false
    var pendingAction: Callback2<*>? = null
    var statusMessage: StatusMessageDto? = null
    var pendingMessage: String? = null

    val restoredState: Bundle?
    val apiClient: BackendServiceClient
    val journeyStore: TripRepository
    val ticketRepository: PaymentRequest
    val polylineCache: TicketRepository
    val preferences: MutableFlag
    val savedStatusState: nr0

    val selectedScreen: MutableStateFlow<Any?>
    val selectedScreenStateValue: ReadOnlyStateValue
    val savedStatus: MutableStateFlow<Any?>
    val savedStatusStateValue: ReadOnlyStateValue
    val detailViewModel: TripDetailViewModel

    var isShowingAerialMap: Boolean

    val loadState: ReadOnlyStateValue
    val tripState: ReadOnlyStateValue
    val refreshState: ReadOnlyStateValue
    val mapFocus: MutableStateFlow<Any?>
    /** The debug time slider's time (RouteFragment): overrides the displayed time while set, null = real time. */
    @JvmField
    val sliderTime: MutableStateFlow<Any?>
    val timeState: MutableStateFlow<Any?>
    val displayTime: ReadOnlyStateValue
    val legTimeState: MutableStateFlow<Any?>
    val legDisplayTime: ReadOnlyStateValue
    val viewStates: MutableStateFlow<Any?>
    val isFromTripSearch: Boolean
    var bottomSheetState: Int

    /**
     * Set once the user moves the route map (a gesture); location tracking then leaves the camera
     * alone until the location button is tapped.
     */
    var isMapMovedByUser = false
    var deepLinkAppId: String?
    var legIndexChangedAt: Instant
    val displayedLegIndex: MutableStateFlow<Any?>
    val displayedLegIndexState: ReadOnlyStateValue
    var lastDisplayedLegIndex: Int
    val scrollFlag: MutableFlag
    val scrollEvents: nr0
    val overlayState: ReadOnlyStateValue
    val departureTable: MutableStateFlow<Any?>
    val departureTableState: ReadOnlyStateValue
    val legFractions: MutableStateFlow<Any?>
    val isScreenVisible: MutableStateFlow<Any?>
    val isScreenVisibleState: ReadOnlyStateValue

    init {
        // This is null on first creation. It is non-null when the saver registered at the end of
        // init stored a bundle under the same key.
        restoredState = savedStateRegistry.get<Bundle>(SAVED_STATE_KEY)
        apiClient = BackendServiceClient.getInstance(context)
        Tracker.getInstance(context)
        journeyStore = TripRepository.getInstance(context)
        ticketRepository = PaymentRequest.KEY.getInstance(context)
        polylineCache = TicketRepository(context, "Polyline")
        val initialLegIndex = 0
        preferences = MutableFlag(false)
        val preferencesState = preferences.state
        savedStatusState = nr0(preferencesState)

        val initialScreen = if (restoredState != null) {
            // From API 33 the typed getSerializable overload is used. Older releases need the
            // untyped call and a cast.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                restoredState.getSerializable("KEY_SELECTED_SCREEN", DetailItemType::class.java)
            } else {
                restoredState.getSerializable("KEY_SELECTED_SCREEN") as DetailItemType?
            }
            // A restored bundle must contain the screen. A missing entry throws instead of falling
            // back to the origin.
            requireNotNull(serializable) as DetailItemType
        } else if (AccessibilityUtils.isEnabled(context)) {
            DetailItemType.DETAIL
        } else {
            origin.targetScreen
        }
        selectedScreen = MutableStateFlow(initialScreen)
        selectedScreenStateValue = ReadOnlyStateValue(selectedScreen)
        savedStatus = MutableStateFlow(origin.tripState)
        savedStatusStateValue = ReadOnlyStateValue(savedStatus)
        @Suppress("UNCHECKED_CAST")
        detailViewModel = TripDetailViewModel(
            viewModelScope,
            selectedScreenStateValue as StateFlow<DetailItemType>,
            savedStatusStateValue as StateFlow<TicketState>,
            origin,
            tripRepository,
            ticketRepository,
            journeyId,
            this,
            context
        )
        // This is false on first creation, so the aerial map starts hidden.
        isShowingAerialMap = restoredState?.getBoolean("KEY_IS_SHOWING_AERIAL_MAP") ?: false
        // The detail view model's trip state is the load state (a ViewStateHolder); its live trip
        // is the trip.
        loadState = detailViewModel.tripState
        tripState = detailViewModel.liveTrip
        refreshState = detailViewModel.refreshState
        mapFocus = MutableStateFlow(null)
        sliderTime = MutableStateFlow(null)
        timeState = MutableStateFlow(DateTimeUtils.now())
        displayTime = FlowOps.toState(
            CombinedFlow(timeState, sliderTime, { time, overridden -> overridden ?: time }, 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            timeState.value
        )
        legTimeState = MutableStateFlow(DateTimeUtils.now())
        legDisplayTime = FlowOps.toState(
            CombinedFlow(legTimeState, sliderTime, { time, overridden -> overridden ?: time }, 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            legTimeState.value
        )
        viewStates = MutableStateFlow(ViewStateHolder(ViewState.Loading(false), null, ViewState.Loading(false)))
        // Without restored state the bottom sheet starts in state 6.
        bottomSheetState = restoredState?.getInt("KEY_BOTTOM_SHEET_STATE") ?: 6
        // The deep-link app id is taken only on first creation, so recreating the screen does not
        // apply it again.
        deepLinkAppId = if (restoredState == null) {
            (origin as? DidComeFrom.DeepLinkAppId)?.appId
        } else {
            null
        }
        // Both search origins count as coming from trip search.
        isFromTripSearch = origin is DidComeFrom.SearchOnTripProposal || origin is DidComeFrom.SearchOnTripConnection
        val restoredLegIndex: Int?
        if (restoredState != null && restoredState.containsKey("KEY_DISPLAYED_LEG_INDEX")) {
            restoredLegIndex = restoredState.getInt("KEY_DISPLAYED_LEG_INDEX")
            legIndexChangedAt = Instant.now()
        } else {
            restoredLegIndex = null
        }
        // Null means no explicit leg selection. The derived index then starts at initialLegIndex
        // until the combined flow emits.
        displayedLegIndex = MutableStateFlow(restoredLegIndex)
        // Without an explicit pick the shown leg follows the displayed time: the first companion
        // card not yet past at that time (the current or the next one), the last when all are past.
        displayedLegIndexState = FlowOps.toState(
            combine(displayedLegIndex, tripState.filterNotNull(), displayTime) { picked, trip, time ->
                val now = (time as LocalDateTime).atZone(ZoneId.systemDefault())
                val cards = trip.companion.cards
                picked ?: cards.indexOfFirst { !it.isPast(now) }.takeIf { it >= 0 } ?: cards.lastIndex.coerceAtLeast(0)
            },
            viewModelScope,
            SharingPolicies.whileActive(2),
            initialLegIndex
        )
        // This is read right after the state is built, so it holds the state's value at
        // construction.
        lastDisplayedLegIndex = (displayedLegIndexState.value as Number).toInt()
        scrollFlag = MutableFlag(false)
        scrollEvents = nr0(scrollFlag.state)
        overlayState = ReadOnlyStateValue(MutableStateFlow(null))
        legFractions = MutableStateFlow(FloatArray(0))
        departureTable = MutableStateFlow(DepartureTableLoading.INSTANCE)
        departureTableState = ReadOnlyStateValue(departureTable)
        isScreenVisible = MutableStateFlow(true)
        isScreenVisibleState = ReadOnlyStateValue(isScreenVisible)
        legIndexChangedAt = if (restoredLegIndex != null) Instant.now() else Instant.EPOCH
        // The saver is registered under the key read at the start of init, so this state can be
        // restored on recreation: the same four keys init reads back.
        savedStateRegistry.setSavedStateProvider(SAVED_STATE_KEY) {
            Bundle().apply {
                putSerializable("KEY_SELECTED_SCREEN", selectedScreen.value as Serializable?)
                putBoolean("KEY_IS_SHOWING_AERIAL_MAP", isShowingAerialMap)
                putInt("KEY_BOTTOM_SHEET_STATE", bottomSheetState)
                (displayedLegIndex.value as Number?)?.let { putInt("KEY_DISPLAYED_LEG_INDEX", it.toInt()) }
            }
        }
    }

    /**
     * The trip's route line: the polyline the trip sync stored for it (the detail view model reads it
     * with the trip), null while none is there. The route map draws it.
     */
    val mapData: StateFlow<PolylineModel?> =
        detailViewModel.resultState.map { it.data as PolylineModel? }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether the trip is loading (the load state shows Loading). */
    val loadingState: StateFlow<Boolean> =
        loadState.map { (it as ViewStateHolder).viewState is ViewState.Loading }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /** Whether the device is online, as the screen reports it (onBottomSheetChanged). */
    val isOnline = MutableStateFlow(true)

    fun onBottomSheetChanged(context: Context, isOnline: Boolean) {
        this.isOnline.value = isOnline
    }

    /**
     * The header's trip with the time it is shown at (the displayed time, override included): the
     * loaded trip's header fields, its pearl-cord sections, ended once its arrival lies before that
     * time; compact in the trips tab. The standing trip carries no on-demand state.
     */
    @Suppress("UNCHECKED_CAST")
    val headerState: Flow<Pair<Trip, LocalDateTime>> =
        combine(tripState.filterNotNull(), displayTime as StateFlow<LocalDateTime>) { dto, time ->
            val trip = dto as TripDto
            val header = trip.header
            Trip(
                header.accessibility.content, header.origin, header.destination, header.dateDurationTemplate,
                header.departureDate, header.departureDisplayTime, header.arrivalDisplayTime,
                header.mostRelevantRtTypes, header.walkBeforeDisplayDuration, header.walkAfterDisplayDuration,
                header.accessMode, trip.connectionTimestamps, trip.summary.arrivalAnchor.timeAimed.isBefore(time),
                OnDemandMode.NO_ON_DEMAND, origin is DidComeFrom.TripList,
            ) to time
        }

    /**
     * The screen's tracking data (as DetailsCoroutine builds it): the origin, an alternative
     * connection when the trip came from a trip search, the saved status, the trip's on-demand mode
     * (the standing trip carries none) and the page shown. Null until a trip is loaded.
     */
    val screenData: StateFlow<ConnectionDetailScreenData?> =
        combine(tripState.filterNotNull(), selectedScreenState, savedStatusStateValue) { _, screen, status ->
            ConnectionDetailScreenData(origin, isFromTripSearch, status == TicketState.SAVED, OnDemandMode.NO_ON_DEMAND.atiString, screen)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The buy button shows while the trip's price info offers a purchase flow (what TripDetailItemsBuilder takes the purchase flow from). */
    val buyTicketVisible: Flow<Boolean> = detailViewModel.titleState.map { it?.purchaseFlow != null }

    /** The alternative-connections hint of the loaded trip's header: the flap shows while there is one. */
    val alternativeConnections: Flow<List<HintDto>> =
        tripState.map { listOfNotNull((it as TripDto?)?.header?.alternativeConnectionFlap) }

    /** The loaded trip, or null while none is loaded. */
    val trip: StateFlow<TripDto?>
        get() = detailViewModel.liveTrip

    /** The screen the detail shows: the connection detail or the journey companion. */
    @Suppress("UNCHECKED_CAST")
    val selectedScreenState: StateFlow<DetailItemType>
        get() = selectedScreenStateValue as StateFlow<DetailItemType>

    /** Changes of the selected screen, which the pager follows. */
    val screenEvents: StateFlow<DetailItemType>
        get() = selectedScreenState

    val errorEvents
        get() = detailViewModel.errorEvents

    /** The toggle switches to the opposite screen. */
    fun onCompanionClicked() {
        selectedScreen.value = selectedScreenState.value.opposite
    }


    fun reload(context: Context) {
        // The loop repeats until the update on viewStates succeeds. Each attempt derives the
        // loading state from the latest value.
        do {
            val current = viewStates.value
        } while (!viewStates.compareAndSet(current, (current as ViewStateHolder).toLoading()))
        // The reload itself runs on the IO dispatcher, after the state has already switched to
        // loading: the trip is fetched anew (errors reported) and the saved status follows it.
        viewModelScope.launch(Dispatchers.IO) {
            detailViewModel.loadTrip(true, true)
            updateSavedStatus()
        }
    }

    /**
     * The more-options removal: the saved trip is flagged deleted (the sync sends the flag on, as
     * the trip list's removal does), the saved status follows the repository and the sync restarts.
     */
    fun clearAndDeleteTrip() {
        viewModelScope.launch {
            ticketRepository.removeSavedTrip(journeyId)
            updateSavedStatus()
            ticketRepository.restartSyncJob(false)
        }
    }

    /**
     * The counterpart of clearAndDeleteTrip (the detail toolbar's bookmark on a trip not saved yet):
     * a saved-trip row under journeyId (one clearAndDeleteTrip marked deleted) is taken back, else the
     * shown trip is stored under journeyId, as TicketTripLoader2 stores a new saved trip.
     */
    fun saveTrip() {
        viewModelScope.launch {
            val dto = trip.value
            if (ticketRepository.hasTrip(journeyId)) {
                ticketRepository.processTrip(journeyId)
            } else if (dto != null) {
                ticketRepository.processSavedTrip(CryptoFactory.newRequest(journeyId, dto.meta.id, null, dto, 8))
            }
            updateSavedStatus()
            ticketRepository.restartSyncJob(false)
        }
    }

    suspend fun updateSavedStatus() {
        val target = savedStatus
        val isSaved = ticketRepository.hasTrip(journeyId)
        // This overwrites the previous saved status unconditionally with the repository's current
        // answer.
        target.value = if (isSaved) TicketState.SAVED else TicketState.NOT_SAVED
    }

    /**
     * The transport each route-map top card shows, by the card's leg index (its companion card): a
     * ride card's own transport, an access or change card's next one; cards without one are left out.
     */
    val tripLegsByPlace: Flow<Map<Int, JourneyCompanionTransportInfoDto>> =
        trip.filterNotNull().map { trip ->
            trip.companion.cards.withIndex().mapNotNull { (index, card) ->
                when (card) {
                    is JourneyCompanionCardDto.JourneyCompanionPtRideCardDto -> card.transportInfo
                    is JourneyCompanionCardDto.JourneyCompanionAccessCardDto -> card.cardState.nextLegTransportInfo
                    is JourneyCompanionCardDto.JourneyCompanionChangeCardDto -> card.cardState.nextLegTransportInfo
                }?.let { index to it }
            }.toMap()
        }

    /** Each top card's measured height, by its leg index (the card records it once laid out). */
    @JvmField
    val cardHeights = MutableStateFlow<Map<Int, Int>>(emptyMap())

    /** The leg the detail shows. */
    @Suppress("UNCHECKED_CAST")
    val selectedIndex: StateFlow<Int>
        get() = displayedLegIndexState as StateFlow<Int>

    fun triggerRefreshState(context: Context) = reload(context)

    /** When a leg was last picked explicitly (see selectLeg). */
    val lastUpdateTime: Instant
        get() = legIndexChangedAt

    fun selectLeg(index: Int) {
        // This records when a leg was last picked explicitly, just before the index changes.
        legIndexChangedAt = Instant.now()
        displayedLegIndex.value = index
    }


    // True when the trip was saved before the refresh and is no longer saved afterwards.
    suspend fun wasUnsavedByRefresh(): Boolean {
        // The saved status is captured before refreshing and compared afterwards. Reordering these
        // steps would always compare the new value with itself.
        val wasSaved = savedStatusStateValue.value == TicketState.SAVED
        updateSavedStatus()
        val isSaved = savedStatusStateValue.value == TicketState.SAVED
        return wasSaved && !isSaved
    }
}
