/*
 * Loads one trip and its route polyline, publishes each as a holder of current state, data and
 * previous state, and reloads the trip on a fixed interval. Construction starts two coroutines in
 * scope: one loads once, either by ID from a deep link or through loadTrip, and one calls loadTrip
 * every TIMEOUT_DURATION without error notification. loadTrip reads stored data first, waiting for
 * an active sync job when one runs. It asks the repository for a fresh trip and polyline only when
 * the trip is missing or expired, or when companion mode has no polyline. Load results go through
 * publishResult, which updates the state flows and emits error events.
 */
package com.cyletec
import com.cyletec.TicketConfigRepository as TravelDataStore
import com.cyletec.AppError as ErrorMapper3
import com.cyletec.AppError

import com.cyletec.ItineraryType as NavigationTarget
import com.cyletec.ConnectionDetailViewModel as JourneyCompanionViewModel
import android.content.Context
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.TimetableService
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.AlternativeTripSearchResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads a trip and its polyline and publishes both as view states. */
class TripDetailViewModel(
    val scope: CoroutineScope,
    private val modeState: StateFlow<DetailItemType>,
    private val temporaryState: StateFlow<TicketState>,
    private val origin: DidComeFrom,
    private val tripRepository: TravelDataStore,
    private val settings: PaymentRequest,
    private val tripId: String,
    private val sharedState: JourneyCompanionViewModel,
    context: Context,
) {

    private val tripLoader = TripRepository.getInstance(context)
    private val polylineCache = TicketRepository(context, "Polyline")
    private val timetableClient = ApiClient.getInstance(context.applicationContext)
    private val preferences = DispatcherProvider.getInstance(context)

    init {
        PushRegistrationManager.getInstance(context.applicationContext)
    }

    private val alternativeTripLoader = ApiClientFactory.create<TimetableService>(ApiClient.service)

    var loaded: Boolean = false

    private val tripStateFlow = MutableStateFlow(ViewStateHolder(ViewState.Loading(false), null, ViewState.Loading(false)))
    val tripState = tripStateFlow.asStateFlow()
    /**
     * Projects the trip data out of tripState; Eagerly starts collecting at once so the value is
     * current before any subscriber, and loadTrip reads it to decide whether the held trip is
     * missing or expired.
     */
    val liveTrip = tripState
        .map { it.data as TripDto? }
        .stateIn(scope, SharingStarted.Eagerly, tripStateFlow.value.data as TripDto?)

    private val resultStateFlow = MutableStateFlow(ViewStateHolder(ViewState.Loading(false), null, ViewState.Loading(false)))
    val resultState = resultStateFlow.asStateFlow()

    private val titleFlow = MutableStateFlow<TripPriceInfoDto?>(null)
    val titleState = titleFlow.asStateFlow()

    val selectedTrip = MutableStateFlow<String?>(null).asStateFlow()

    val eventChannel = Channel<Unit>(Channel.CONFLATED).receiveAsFlow()

    private val errorNotifier = StateHolder5(false)
    /**
     * publishResult sends to errorNotifier only when its notifyError argument is true.
     */
    val errorEvents = errorNotifier.state.receiveAsFlow()

    /**
     * Becomes true after a repository fetch from loadTrip succeeds; nothing in this class sets it
     * back to false.
     */
    private val refreshFlag = MutableStateFlow(false)
    val refreshState = refreshFlag.asStateFlow()

    init {
        scope.launch {
            val from = origin
            if (from is DidComeFrom.DeepLinkTripId) {
                publishResult(fetchTripById(from), notifyError = true, isRegularPolling = false)
            } else {
                loadTrip(forceRefresh = false, notifyError = true)
            }
        }
        // Runs until scope is cancelled: it waits TIMEOUT_DURATION and then reloads with
        // notifyError false, so a failed background refresh only moves the trip state to Error.
        scope.launch {
            while (true) {
                delay(TIMEOUT_DURATION)
                loadTrip(forceRefresh = false, notifyError = false)
            }
        }
    }

    /**
     * Forces a reload of the deep-linked trip without its polyline; any exception becomes an Error
     * trip state with a null polyline state, so publishResult leaves the polyline flow as it is.
     */
    private suspend fun fetchTripById(trip: DidComeFrom.DeepLinkTripId): TripAndPolylineState {
        return try {
            tripLoader.fetchTrip(
                tripId = trip.tripId,
                source = TripSource(tripId, isTemporary = temporaryState.value.isTemporary()),
                forceReload = true,
                loadPolyline = false,
                trip = null,
                polyline = null,
                useCase = resolveTripSource(),
            )
        } catch (e: kotlin.Exception) {
            TripAndPolylineState(ErrorResult(ErrorMapper3.fromThrowable(e)), null)
        }
    }

    /**
     * Copies the response's status and transport texts into sharedState, stores the trip as
     * temporary under this view model's tripId, and wraps it as cached data; failures become an
     * Error state, and the polyline part is null in both cases.
     */
    private suspend fun fetchAlternativeTrip(alternativeTripId: String): TripAndPolylineState {
        return try {
            val response: AlternativeTripSearchResponseDto =
                alternativeTripLoader.getAlternativeTrip(alternativeTripId, NavigationTarget.TIMETABLE)
            sharedState.statusMessage = response.statusMessage
            sharedState.pendingMessage = response.currentTransportTypeText
            tripLoader.storeTrip(response.trip, null, TripSource(tripId, isTemporary = true))
            CachedOutcome(response.trip)
        } catch (e: kotlin.Exception) {
            ErrorResult(ErrorMapper3.fromThrowable(e))
        }.let { viewState -> TripAndPolylineState(viewState, null) }
    }

    /**
     * Reads stored data with no network call: the trip from tripRepository, also pushing its price
     * info to titleState, and the polyline from polylineCache on the IO dispatcher. A failed load
     * or a result that is not a TripDto becomes an unknown error; a missing polyline yields a null
     * state, which publishResult skips.
     */
    private suspend fun fetchTripData(): TripAndPolylineState {
        val tripViewState: DepartureTableState = try {
            (tripRepository.loadTripByAppId(tripId) as TripDto).also {
                titleFlow.value = it.priceInfo
            }.let { CachedOutcome(it) }
        } catch (e: kotlin.Exception) {
            ErrorResult(ErrorMapper3.unknownError())
        }
        val polylineViewState = withContext(Dispatchers.IO) {
            polylineCache.read(tripId)
        }?.let {
            CachedOutcome(PolylineModel(it.polyline, it.geoRouteId))
        }
        return TripAndPolylineState(tripViewState, polylineViewState)
    }

    /**
     * Applies the trip and polyline parts independently, so one can succeed while the other fails
     * or is absent.
     */
    private fun publishResult(
        result: TripAndPolylineState,
        notifyError: Boolean,
        isRegularPolling: Boolean,
    ) {
        val outcome = result.tripViewState
        when (outcome) {
            is CachedOutcome -> {
                tripStateFlow.update { prev ->
                    ViewStateHolder(
                        viewState = ViewState.Success,
                        data = outcome.data,
                        previousViewState = prev.viewState,
                    )
                }
                // Only the repository fetch at the end of loadTrip passes true; stored reads and
                // the deep-link load leave refreshFlag alone.
                if (isRegularPolling) {
                    refreshFlag.value = true
                }
            }

            is ErrorResult -> {
                // An error keeps the last trip data so stale content stays visible; for example, a
                // kept trip last refreshed at Instant.ofEpochSecond(10) gives lastUpdateTimestamp
                // 10000, and with no trip held it is null.
                tripStateFlow.update { prev ->
                    val data = prev.data
                    ViewStateHolder(
                        viewState = ViewState.Error(
                            exception = outcome.exception,
                            lastUpdateTimestamp = (data as TripDto?)?.lastRefreshed?.toEpochMilli(),
                        ),
                        data = data,
                        previousViewState = prev.viewState,
                    )
                }
                if (notifyError) {
                    errorNotifier.emit(outcome.exception.toUiError())
                }
            }

            // Nothing to publish: no result, or still loading.
            else -> Unit
        }

        when (val outcome = result.polylineViewState) {
            is CachedOutcome -> {
                // A polyline success replaces the whole holder and records Loading(false) as the
                // previous state, not the prior holder's state.
                resultStateFlow.value = ViewStateHolder(
                    viewState = ViewState.Success,
                    data = outcome.data,
                    previousViewState = ViewState.Loading(false),
                )
            }

            is ErrorResult -> {
                resultStateFlow.update { prev ->
                    val data = prev.data
                    ViewStateHolder(
                        viewState = ViewState.Error(
                            exception = outcome.exception,
                            lastUpdateTimestamp = null,
                        ),
                        data = data,
                        previousViewState = prev.viewState,
                    )
                }
            }

            // Nothing to publish: no result, or still loading.
            else -> Unit
        }
    }

    /**
     * Each flag selects one holder to pass through its reset(); loadTrip uses the same flags it
     * then uses to decide what to refetch.
     */
    private fun resetStates(resetTripState: Boolean, resetPolylineState: Boolean) {
        if (resetTripState) tripStateFlow.update { it.reset() }
        if (resetPolylineState) resultStateFlow.update { it.reset() }
    }

    /**
     * Combines two inputs, plan-tab origin and COMPANION mode; for example, plan tab in companion
     * mode gives PLANNING_COMPANION, and a non-plan origin outside companion mode gives
     * TRIPS_DETAIL.
     */
    private fun resolveTripSource(): NavigationTarget {
        return if (origin.cameFromPlanTab) {
            if (modeState.value == DetailItemType.COMPANION) {
                NavigationTarget.PLANNING_COMPANION
            } else {
                NavigationTarget.PLANNING_DETAIL
            }
        } else {
            if (modeState.value == DetailItemType.COMPANION) {
                NavigationTarget.TRIPS_COMPANION
            } else {
                NavigationTarget.TRIPS_DETAIL
            }
        }
    }

    /**
     * isRefresh means the trip must be fetched again; isTitleChanged is true only in companion
     * mode when a refresh is due or no polyline is held, and it is passed to fetchTrip as
     * loadPolyline.
     */
    suspend fun loadTrip(forceRefresh: Boolean, notifyError: Boolean) {
        var isRefresh = forceRefresh
        if (!isRefresh) {
            val cachedTrip = liveTrip.value
            isRefresh = cachedTrip == null || cachedTrip.isExpired
        }
        var isTitleChanged = modeState.value == DetailItemType.COMPANION &&
            (isRefresh || resultState.value.data == null)
        // States are reset once from the held data, then possibly again after stored data has been
        // read.
        resetStates(isRefresh, isTitleChanged)

        // Without forceRefresh, stored data is tried first and the repository fetch is skipped
        // when that data is enough.
        if (!forceRefresh) {
            val refreshInProgress = tripLoader.syncJob
                ?.takeIf { it.isActive } != null

            // For a saved trip with no polyline yet, an active saved-trips sync job (the
            // repository's job, started after a purchase or a save) is awaited first, so the
            // stored data is read after the sync has stored it.
            val loadDifferent = !temporaryState.value.isTemporary() &&
                resultState.value.data == null &&
                settings.job
                    ?.takeIf { it.isActive } != null

            // An active repository sync is awaited and its result used; otherwise the settings job
            // is joined first when loadDifferent holds; otherwise stored data is read directly. A
            // null result from the sync leaves trip null, which forces a refetch.
            val viewState = when {
                refreshInProgress -> {
                    tripLoader.syncJob?.await()
                }
                loadDifferent -> {
                    settings.job?.join()
                    fetchTripData()
                }
                else -> fetchTripData()
            }
            // Example: a stored unexpired trip outside companion mode gives isRefresh false and
            // isTitleChanged false, so the stored result is published and the method returns; in
            // companion mode with no polyline held, isTitleChanged is true and the fetch below
            // runs.
            val trip = viewState?.tripViewState?.dataOrNull() as TripDto?
            val tripExpired = trip != null && trip.isExpired
            isRefresh = tripExpired || trip == null
            isTitleChanged = modeState.value == DetailItemType.COMPANION &&
                (isRefresh || resultState.value.data == null)

            if (!isRefresh && !isTitleChanged) {
                // viewState cannot be null here, because a null result makes trip null and
                // therefore isRefresh true.
                publishResult(requireNotNull(viewState), notifyError, isRegularPolling = false)
                return
            }
            resetStates(isRefresh, isTitleChanged)
        }

        // The fetch needs a held trip as its base, so with none held the method returns after the
        // resets without publishing anything.
        val currentTrip = tripState.value.data as TripDto? ?: return
        // This local shadows the property: the trip's meta id is what gets fetched, while the
        // tracker below keys storage by the view model's own tripId.
        val tripId = currentTrip.meta.id
        val tracker = TripSource(this@TripDetailViewModel.tripId, isTemporary = temporaryState.value.isTemporary())
        val polylineModel = resultState.value.data as PolylineModel?
        val source = resolveTripSource()
        // Arguments are positional in the order tripId, source, forceReload, loadPolyline, trip,
        // polyline, useCase, matching the named call in fetchTripById.
        val result = tripLoader.fetchTrip(tripId, tracker, isRefresh, isTitleChanged, currentTrip, polylineModel, source)
        publishResult(result, notifyError, isRegularPolling = true)
    }

    companion object {
        const val UNSET_STATE = 0
        /**
         * Ten seconds between background reloads in the init polling loop.
         */
        val TIMEOUT_DURATION = 10.toDuration(DurationUnit.SECONDS)
        val POLL_INTERVAL = 1.toDuration(DurationUnit.SECONDS)
    }
}
