package com.cyletec

import com.cyletec.ApiClient as BackendServiceClient
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import androidx.lifecycle.SavedStateHandle as mf8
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
    savedStateRegistry: mf8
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
        fun timeAtFraction(fraction: Float, dto: TripDto): LocalDateTime {
            // The trip is widened by two minutes on each side, and further by a leading or
            // trailing access leg. Fraction 0 gives the start and fraction 1 gives the end.
            val summary: TripSummaryDto = dto.summary
            var start = summary.departureAnchor.timeAimed.minusMinutes(2L)
            val detailList: TripDetailListDto = dto.detail
            // The non-null cast throws if no first leg is returned.
            val firstLeg = detailList.legs.first() as TripLegDto
            if (firstLeg is TripLegDto.AccessLeg) {
                val duration: DurationDto? = firstLeg.duration
                // An access leg without a duration adds nothing.
                start = start.minusMinutes(duration?.durationInMinutes?.toLong() ?: 0L)
            }
            var end = summary.arrivalAnchor.timeAimed.plusMinutes(2L)
            val lastLeg = detailList.legs.last() as TripLegDto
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

    val selectedScreen: c69<Any?>
    val selectedScreenStateValue: ReadOnlyStateValue
    val savedStatus: c69<Any?>
    val savedStatusStateValue: ReadOnlyStateValue
    val detailViewModel: TripDetailViewModel

    var isShowingAerialMap: Boolean

    val loadState: ReadOnlyStateValue
    val tripState: ReadOnlyStateValue
    val refreshState: ReadOnlyStateValue
    val mapFocus: c69<Any?>
    val mapFocusState: CombinedFlow
    val timeOverride: c69<Any?>
    val detailEvents: DerivedFlow
    val timeState: c69<Any?>
    val displayTime: ReadOnlyStateValue
    val legTimeState: c69<Any?>
    val legDisplayTime: ReadOnlyStateValue
    val viewStates: c69<Any?>
    val statusBanner: ReadOnlyStateValue
    val tripProgress: ReadOnlyStateValue
    val isFromTripSearch: Boolean
    val isManuallyRefreshingState: ReadOnlyStateValue
    var bottomSheetState: Int
    var deepLinkAppId: String?
    var legIndexChangedAt: Instant
    val displayedLegIndex: c69<Any?>
    val displayedLegIndexState: ReadOnlyStateValue
    var lastDisplayedLegIndex: Int
    val mapTrigger: c69<Any?>
    val scrollFlag: MutableFlag
    val scrollEvents: nr0
    val overlayState: ReadOnlyStateValue
    val departureTable: c69<Any?>
    val departureTableState: ReadOnlyStateValue
    val detailListState: ReadOnlyStateValue
    val legFractions: c69<Any?>
    val mainAreaItems: c69<Any?>
    val mainAreaItemsState: kotlinx.coroutines.flow.Flow<Any?>
    val secondaryAreaItems: c69<Any?>
    val secondaryAreaItemsState: ReadOnlyStateValue
    val isScreenVisible: c69<Any?>
    val isScreenVisibleState: ReadOnlyStateValue
    val viewStateWithAction: ReadOnlyStateValue
    val visibleLoadState: kotlinx.coroutines.flow.Flow<Any?>
    val scrollToState: ReadOnlyStateValue
    val navigationEvents: nr0
    val aerialMapSubState: ReadOnlyStateValue

    init {
        // This is null on first creation. It is non-null when the saver registered at the end of
        // init stored a bundle under the same key.
        restoredState = savedStateRegistry.get<Bundle>(SAVED_STATE_KEY) as Bundle?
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
        val distinctTrip = FlowOps.distinct(TransformedFlow(tripState.filterNotNull(), 1))
        mapFocusState = CombinedFlow(distinctTrip, mapFocus, CombineStep(3, null, 4), 1)
        timeOverride = MutableStateFlow(null)
        detailEvents = DerivedFlow(2, detailViewModel.events, this)
        timeState = MutableStateFlow(DateTimeUtils.now())
        displayTime = FlowOps.toState(
            CombinedFlow(timeState, timeOverride, { time, overridden -> overridden ?: time }, 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            timeState.value
        )
        legTimeState = MutableStateFlow(DateTimeUtils.now())
        legDisplayTime = FlowOps.toState(
            CombinedFlow(legTimeState, timeOverride, { time, overridden -> overridden ?: time }, 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            legTimeState.value
        )
        viewStates = MutableStateFlow(ViewStateHolder(ViewState.Loading(false), null, ViewState.Loading(false)))
        val statusState = detailViewModel.statusState
        statusBanner = FlowOps.toState(
            CombinedFlow(
                MappedFlow(ProjectedFlow(viewStates, 2), 5),
                MappedFlow(MappedFlow(statusState, 2), 5),
                StatusCombiner(3, null, 1),
                1
            ),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            null
        )
        tripProgress = FlowOps.toState(
            CombinedFlow(tripState.filterNotNull(), displayTime, TripTimeMapper(this, null, 1), 1),
            viewModelScope,
            SharingPolicies.whileActive(2),
            null
        )
        // Both search origins count as coming from trip search.
        isFromTripSearch = origin is DidComeFrom.SearchOnTripProposal || origin is DidComeFrom.SearchOnTripConnection
        isManuallyRefreshingState = FlowOps.toState(
            FlowOps.combineThree(
                tripState.filterNotNull(),
                selectedScreenStateValue,
                savedStatusStateValue,
                HeaderStateMapper(this, null)
            ),
            viewModelScope,
            SharingPolicies.whileActive(2),
            null
        )
        // Without restored state the bottom sheet starts in state 6.
        bottomSheetState = restoredState?.getInt("KEY_BOTTOM_SHEET_STATE") ?: 6
        // The deep-link app id is taken only on first creation, so recreating the screen does not
        // apply it again.
        deepLinkAppId = if (restoredState == null) {
            (origin as? DidComeFrom.DeepLinkAppId)?.appId
        } else {
            null
        }
        val legTimes = CombinedFlow(tripState.filterNotNull(), displayTime, CombineStep(3, null, 6), 1)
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
        displayedLegIndexState = FlowOps.toState(
            CombinedFlow(displayedLegIndex, legTimes, CombineStep(3, null, 5), 1),
            viewModelScope,
            SharingPolicies.whileActive(2),
            initialLegIndex
        )
        // This is read right after the state is built, so it holds the state's value at
        // construction.
        lastDisplayedLegIndex = (displayedLegIndexState.value as Number).toInt()
        mapTrigger = MutableStateFlow(false)
        val tickerScope = viewModelScope
        val ticks = FlowOps.fromBlock(SuspendBlock(mapTrigger, IntervalProvider(24), tickerScope, null, 15))
        val sharedTicks = FlowOps.share(ticks, viewModelScope, SharingPolicies.ON_DEMAND, 1)
        scrollFlag = MutableFlag(false)
        scrollEvents = nr0(scrollFlag.state)
        overlayState = ReadOnlyStateValue(MutableStateFlow(null))
        departureTable = MutableStateFlow(DepartureTableLoading.INSTANCE)
        departureTableState = ReadOnlyStateValue(departureTable)
        val detailItems = FlowCombiners.combineSeven(
            tripState.filterNotNull(),
            displayedLegIndexState,
            legTimes,
            displayTime,
            departureTableState,
            isManuallyRefreshingState,
            sharedTicks,
            DetailListBuilder(this, null)
        )
        // Consecutive equal lists are dropped, so the side effect below runs only when the list
        // changes.
        val distinctItems = EquivalenceFlow(detailItems, EqualityCheck(0.toByte(), 12))
        val itemsWithEffects = OnEachFlow(distinctItems, DetailSideEffect(this, null, 3), 2)
        detailListState = FlowOps.toState(
            itemsWithEffects,
            viewModelScope,
            SharingPolicies.whileActive(2),
            DetailListState(-1, EmptyItems, false)
        )
        legFractions = MutableStateFlow(FloatArray(0))
        mainAreaItems = MutableStateFlow(NoItems)
        mainAreaItemsState = FlowOps.distinct(
            MappedItemsFlow(
                CombinedFlow(mainAreaItems, SelectedFlow(detailListState, 3), AreaCombiner(3, null, 2), 1),
                3
            )
        )
        secondaryAreaItems = MutableStateFlow(NoItems)
        secondaryAreaItemsState = FlowOps.toState(
            CombinedFlow(secondaryAreaItems, SelectedFlow(detailListState, 4), AreaCombiner(3, null, 1), 1),
            viewModelScope,
            SharingPolicies.ON_DEMAND,
            secondaryAreaItems.value
        )
        isScreenVisible = MutableStateFlow(true)
        isScreenVisibleState = ReadOnlyStateValue(isScreenVisible)
        viewStateWithAction = FlowOps.toState(
            CombinedFlow(viewStates, statusState, ViewStateMapper(this, null), 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            ViewStateWithErrorAction(ViewState.Loading(false), null)
        )
        visibleLoadState = FlowOps.distinct(
            CombinedFlow(loadState, isScreenVisibleState, VisibilityCombiner(3, null, 3), 1)
        )
        scrollToState = FlowOps.toState(
            CombinedFlow(mainAreaItemsState, displayedLegIndexState, AreaCombiner(3, null, 0), 1),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            initialLegIndex
        )
        navigationEvents = detailViewModel.navigationEvents
        aerialMapSubState = FlowOps.toState(
            FlowOps.combineFour(
                tripState.filterNotNull(),
                detailViewModel.primaryFlow,
                detailViewModel.secondaryFlow,
                visibleLoadState,
                AerialMapMapper(this, context, null)
            ),
            viewModelScope,
            SharingPolicies.IMMEDIATE,
            null
        )
        legIndexChangedAt = Instant.EPOCH
        // The saver is registered under the key read at the start of init, so this state can be
        // restored on recreation: the same four keys init reads back.
        savedStateRegistry.setSavedStateProvider(SAVED_STATE_KEY) {
            Bundle().apply {
                putSerializable("KEY_SELECTED_SCREEN", selectedScreen.value as Serializable?)
                putBoolean("KEY_IS_SHOWING_AERIAL_MAP", isShowingAerialMap)
                putInt("KEY_BOTTOM_SHEET_STATE", bottomSheetState)
                putInt("KEY_DISPLAYED_LEG_INDEX", (displayedLegIndexState.value as Number).toInt())
            }
        }
        CoroutineLauncher.start(viewModelScope, null, null, ViewModelTask(this, null, 23), 3)
        ScopeTimers.launchDelayed(viewModelScope, null, 1000L, DelayedTask(this, null, 0), 5)
        CoroutineLauncher.start(viewModelScope, null, null, ObserverTask(this, null, 0), 3)
        CoroutineLauncher.start(viewModelScope, null, null, ViewModelTask(this, null, 24), 3)
        CoroutineLauncher.start(viewModelScope, null, null, ObserverTask(this, null, 1), 3)
    }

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

    fun loadDepartureTable(tripId: String) {
        // The table is reset to loading before fetching, so a previous table or error is not shown
        // while the new request runs.
        departureTable.value = DepartureTableLoading.INSTANCE
        CoroutineLauncher.start(viewModelScope, null, null, SuspendBlock(this, tripId, null, 9), 3)
    }

    fun reload(context: Context) {
        // The loop repeats until the update on viewStates succeeds. Each attempt derives the
        // loading state from the latest value.
        do {
            val current = viewStates.value
        } while (!viewStates.compareAndSet(current, (current as ViewStateHolder).toLoading()))
        // The reload itself runs on the IO dispatcher, after the state has already switched to
        // loading.
        CoroutineLauncher.start(
            viewModelScope,
            Dispatchers.IO,
            null,
            ReloadDetailsTask(this, context, null),
            2
        )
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

    suspend fun updateSavedStatus() {
        val target = savedStatus
        val isSaved = ticketRepository.hasTrip(journeyId)
        // This overwrites the previous saved status unconditionally with the repository's current
        // answer.
        target.value = if (isSaved) TicketState.SAVED else TicketState.NOT_SAVED
    }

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

    fun onVisibilityChanged(context: Context, isVisible: Boolean) {
        // The previous visibility is read before the update below, so the transition can be
        // detected.
        val wasVisible = isScreenVisibleState.value as Boolean
        val value = viewStateWithAction.value as ViewStateWithErrorAction
        val viewState = value.viewState
        val errorAction = value.errorAction
        isScreenVisible.value = isVisible
        // Work runs only on a hidden-to-visible transition. Repeated calls with true do nothing
        // more.
        if (isVisible && !wasVisible) {
            // An error state runs its own error action instead of the plain reload.
            if (viewState is ViewState.Error) {
                errorAction?.invoke(context)
            } else {
                val delegate = detailViewModel
                CoroutineLauncher.start(delegate.scope, null, null, ReloadTask(delegate, false, false, null), 3)
            }
            val result = departureTableState.value as LoadResult
            val errorResult = result as? ErrorResult
            val errorInfo = errorResult?.exception
            // The departure table is retried only for a retryable error and only once a trip has
            // loaded.
            if (errorInfo != null && errorInfo.hasRetry) {
                val trip = tripState.value as TripDto?
                if (trip != null) {
                    loadDepartureTable(trip.meta.id)
                }
            }
        }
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
