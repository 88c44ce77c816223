package com.cyletec

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteTripsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage
import ch.sbb.mobile.android.vnext.common.state.ViewState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written from its callers (CommuteDetailFragment, the Java listeners of the screen:
 * DialogResultHandler3, ItemActionListener kind 0, ConnectionListScrollListener, CommuteTripLoader,
 * CommuteTripSaver, ViewStateUpdateContinuation): one commuting route with the connections of the
 * selected direction. The route is the row of the CommutingRoutes table (TicketConfigRepository
 * table 3); the connections come from the MyJourneys trips endpoint under the device's push
 * registration id, paged with its scroll endpoint; the trips table (table 1) keeps the trips
 * that are saved from the list.
 */
class CommuteDetailViewModel(
    @JvmField val routeId: String,
    private var currentTripId: String?,
    @JvmField val repository: TicketConfigRepository,
    @JvmField val tripRepository: TicketConfigRepository,
    @JvmField val apiClient: ApiClient,
    private val settings: PushPreferences,
) : ViewModel() {

    /** The stored route; null until it is read. */
    @JvmField
    val routeState = MutableStateFlow<CommutingRouteDto?>(null)

    /** Loading, CachedOutcome(CommuteDetailData) or ErrorResult. */
    @JvmField
    val connectionsState = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)

    /** The header of the shown occurrence: Loading or CachedOutcome(CommuteHeaderData). */
    @JvmField
    val timetableState = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)

    /** The error of the last load, null while the list (or its loading) is shown. */
    @JvmField
    val errorState = MutableStateFlow<AppError?>(null)

    /** True when the route has no connection in its time window. */
    @JvmField
    val emptyState = MutableStateFlow(false)

    /** The progress of the route delete (ViewStateUpdateContinuation updates it). */
    @JvmField
    val viewState = MutableStateFlow<ViewState?>(null)

    val resultState: StateFlow<ViewState?> get() = viewState

    /** Whether the options offer the other direction (set on every resume). */
    @JvmField
    val changed = MutableStateFlow(false)

    /** The direction the user picked; null shows the one the backend chooses. */
    var selectedDirection: CommutingRouteDirection? = null

    /** The screen is a large one (set by the fragment once its view exists). */
    var storage: Boolean = false

    /** The shown trips by their list item id, for saving one of them. */
    @JvmField
    val trips = HashMap<Long, TripDto>()

    val tripStore: TicketConfigRepository get() = tripRepository

    private var direction: CommutingRouteDirection = CommutingRouteDirection.OUTWARDS
    private var pagingCursor: String? = null
    private var loadJob: Job? = null
    private var pagingJob: Job? = null

    val isReturnTripEnabled: Boolean
        get() = routeState.value?.backwards != null

    init {
        reload()
    }

    fun isNotificationsActive(): Boolean =
        settings.isCommuteDisruptionPushEnabled() && routeState.value?.paused == false

    /** Reads the route and its connections again, the list stays shown while it runs. */
    fun refresh() {
        connectionsState.value = connectionsState.value.toLoading()
        timetableState.value = timetableState.value.toLoading()
        load()
    }

    /** Loads from scratch, showing the loading state. */
    fun reload() {
        connectionsState.value = DepartureTableLoading.INSTANCE
        timetableState.value = DepartureTableLoading.INSTANCE
        load()
    }

    /** Back to the direction the backend chooses, then loads again. */
    fun reset() {
        selectedDirection = null
        reload()
    }

    fun loadEarlier() = loadConnections(TripPhase.START)

    fun loadLater() = loadConnections(TripPhase.END)

    /**
     * Pages the list at one edge (START earlier, END later) through the scroll endpoint, one paging
     * load at a time; INITIAL loads from scratch.
     */
    fun loadConnections(phase: TripPhase) {
        if (phase == TripPhase.INITIAL) return reload()
        val cursor = pagingCursor ?: return
        val shown = connectionsState.value.dataOrNull() as CommuteDetailData? ?: return
        if (pagingJob?.isActive == true || loadJob?.isActive == true) return
        pagingJob = viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    service().getMyJourneysEarlierOrLaterTrips(
                        registrationId(), routeId, direction, cursor, phase == TripPhase.START, true
                    )
                }
                val items = ArrayList<Any>(shown.connectionItems.filterNotNull().filter { it !is TripPhaseMarker })
                val page = toItems(response.trips.trips)
                if (phase == TripPhase.START) items.addAll(0, page) else items.addAll(page)
                connectionsState.value = CachedOutcome(CommuteDetailData(withMarkers(items), shown.isShowAllConnectionsButtonVisible))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = ErrorFactory.fromThrowable(e)
            }
        }
    }

    /** The purchase flow of a listed trip (CommuteTripLoader, on IO). */
    suspend fun loadPurchaseFlow(tripId: String, context: Context, connectionId: String): PurchaseFlowDto =
        PurchaseFlowLoader(this, tripId, context, connectionId).load()

    suspend fun fetchPurchaseFlow(purchaseFlowId: String): PurchaseFlowDto =
        FetchPurchaseFlowCoroutine(this, purchaseFlowId).run()

    /** Deletes the route at the backend and on the device (the confirmed delete). */
    suspend fun deleteRoute() = withContext(Dispatchers.IO) {
        val response = service().deleteMyJourneysRegistrations(registrationId(), routeId)
        if (!response.isSuccessful) throw BackendErrorWrapper(response)
        repository.delete("_id = ?", arrayOf(routeId))
    }

    private fun load() {
        loadJob?.cancel()
        pagingJob?.cancel()
        loadJob = viewModelScope.launch {
            errorState.value = null
            try {
                val route = withContext(Dispatchers.IO) { readRoute() }
                routeState.value = route
                changed.value = route.backwards != null
                val response = withContext(Dispatchers.IO) {
                    service().getMyJourneysTrips(
                        registrationId(), routeId, selectedDirection ?: direction, currentTripId ?: "", true
                    )
                }
                show(route, response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val error = ErrorFactory.fromThrowable(e)
                errorState.value = error
                connectionsState.value = ErrorResult(error, false, null, 4)
                timetableState.value = ErrorResult(error, false, null, 4)
            }
        }
    }

    private fun show(route: CommutingRouteDto, response: CommutingRouteTripsDto) {
        val header = response.header
        direction = header.direction
        pagingCursor = response.trips.id
        trips.clear()
        val items = toItems(response.trips.trips)
        // Trips are highlighted only when the screen was opened for one of them.
        if (currentTripId != null) {
            response.highlightedTrips?.forEach { index -> (items.getOrNull(index) as? ConnectionItem2)?.highlighted = true }
            currentTripId = null
        }
        val state = response.state
        val window = if (header.direction == CommutingRouteDirection.BACKWARDS) route.backwards ?: route.outwards else route.outwards
        timetableState.value = CachedOutcome(
            CommuteHeaderData(
                header.fromName,
                header.toName,
                header.direction == CommutingRouteDirection.BACKWARDS,
                route.paused,
                header.daysOfWeek,
                state?.message ?: "",
                state?.severity?.toCommuteHeaderMessageSeverity() ?: Severity.INFO,
                header.occurrenceDayOfWeek,
                window.earliest,
                window.latest,
                // The timetable-change message; it opens the route's changes when they have details.
                response.infobox?.let { infobox ->
                    val details = if (infobox.hasDetails) infobox.message else null
                    RealTimeMessage(infobox.icon, details, infobox.message, details, null, true, emptyList(), null)
                },
            )
        )
        emptyState.value = items.isEmpty()
        connectionsState.value = CachedOutcome(CommuteDetailData(withMarkers(ArrayList(items)), state?.showAllConnections ?: false))
    }

    private fun toItems(list: List<TripDto>): List<ConnectionItem> = list.map { trip ->
        val item = trip.copy(false)
        trips[item.getItemId()] = trip
        item
    }

    /** The LOAD rows at both edges while a paging cursor stands. */
    private fun withMarkers(items: ArrayList<Any>): List<Any> {
        if (pagingCursor == null || items.isEmpty()) return items
        items.add(0, TripPhaseMarker(0, true, false))
        items.add(TripPhaseMarker(1, false, false))
        return items
    }

    private fun readRoute(): CommutingRouteDto =
        repository.query(null, "_id = ?", arrayOf(routeId), null).use { cursor ->
            if (!cursor.moveToNext()) throw IllegalStateException("commuting route $routeId not found")
            TicketUtils2.tripFromCursor(cursor).toCommutingRouteDto()
        }

    private fun registrationId(): String =
        settings.getRegistrationId() ?: throw IllegalStateException("no registration id")

    private fun service(): MyJourneysService = ApiClientFactory.create<MyJourneysService>(ApiClient.serviceFactory)

    companion object {
        @JvmStatic
        fun factory(context: Context, routeId: String, tripId: String?): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val appContext = context.applicationContext
                    return CommuteDetailViewModel(
                        routeId,
                        tripId,
                        TicketConfigRepository(3, appContext),
                        TicketConfigRepository(1, appContext),
                        ApiClient.getInstance(appContext),
                        PushPreferences.DEFAULT_DESCRIPTOR.getInstance(appContext) as PushPreferences,
                    ) as T
                }
            }
    }
}
