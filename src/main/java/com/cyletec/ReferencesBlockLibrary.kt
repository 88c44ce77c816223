package com.cyletec

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SupportSQLiteDatabase
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag
import ch.sbb.mobile.android.vnext.common.db.entities.SearchHistoryEntity
import ch.sbb.mobile.android.vnext.common.dto.ConnectionReferencesDto
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto
import ch.sbb.mobile.android.vnext.common.dto.SilentlyLogRequestDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteStateDto
import ch.sbb.mobile.android.vnext.common.explore.ExploreTags
import ch.sbb.mobile.android.vnext.common.model.AllowedPaymentMethodsPerRole
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.CheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingViewModel
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import org.json.JSONObject

/**
 * The kinds of ReferencesBlock that no file in the tree builds, moved out of it as they stand (all
 * kinds but 7 and 16): the payment-method loads, trip prices, search-history export, commuting
 * route, scroll capture, screen tracking, offers, database transaction, traveler syncs, silent log,
 * lifecycle and sharing flows, ghetto boxes, travelcard save, ticket group, JSON fetch, locked run
 * and debug report. Nothing builds them, so this file stays out of the build.
 */
@Suppress("UNCHECKED_CAST")
class ReferencesBlockLibrary(
    private val kind: Int,
    private vararg val captured: Any?
) {

    /**
     * kind selects the block, and each branch casts captured by position, so the order of captured
     * values must match that branch. Kinds 14 to 18 and 26 also need argument. The else branch
     * handles 29 and any other kind.
     */
    suspend operator fun invoke(argument: Any?): Any? = when (kind) {
        0 -> loadCheckoutPaymentMethods(captured[0] as CheckoutViewModel, captured[1] as Context)
        1 -> loadTripPrices(
            captured[0] as ConnectionPricesViewModel,
            captured[1] as ConnectionReferencesDto,
            captured[2] as Job
        )
        2 -> loadAllowedPaymentMethods(captured[0] as PaymentMethodsViewModel, captured[1] as Context)
        3 -> saveSearchHistory(
            captured[0] as SearchHistoryRepository,
            captured[1] as File,
            captured[2] as SearchHistoryExportFragment,
            captured[3] as Context
        )
        4 -> loadTicketingPaymentMethods(captured[0] as TicketingViewModel, captured[1] as Context)
        5 -> loadCommutingRoute(captured[0] as CommutingRouteDetailViewModel)
        6 -> captureScrollImage(
            captured[0] as ComposeScrollCaptureCallback,
            captured[1] as ScrollCaptureSession,
            captured[2] as Rect,
            captured[3] as Consumer<Rect>
        )
        8 -> trackScreen(captured[0] as ConnectionDetailFragment, captured[1] as (Any?) -> Any?)
        9 -> loadOffers(captured[0] as TicketOffersViewModel, captured[1] as String)
        10 -> runInTransaction(
            captured[0] as DatabaseExecutor,
            captured[1] as suspend (SupportSQLiteDatabase) -> Any?,
            captured[2] as (Exception) -> Any?
        )
        11 -> syncTravelers(captured[0] as TravelersFragment)
        12 -> applyTravelers(
            captured[0] as TravelerSelectionFragment,
            captured[1] as TicketOfferTravelers?,
            captured[2] as Int?,
            captured[3] as Int?
        )
        13 -> logSilently(
            captured[0] as BackendRepository,
            captured[1] as String,
            captured[2] as String,
            captured[3] as SilentlyLogRequestDto
        )
        14 -> forwardWhileInState(
            argument as ProducerScope<Any?>,
            captured[0] as Lifecycle,
            captured[1] as Lifecycle.State,
            captured[2] as Flow<Any?>
        )
        15 -> collectLatestValues(
            argument as ProducerScope<Any?>,
            captured[0] as MutableStateFlow<Any?>,
            captured[1] as (Any?) -> Any?,
            captured[2] as ValueMerger
        )
        17 -> onDebouncedValue(
            argument as ChannelResult<Any?>,
            captured[0] as Ref.ObjectRef<Any?>,
            captured[1] as FlowCollector<Any?>
        )
        18 -> handleSharingCommand(
            argument as SharingCommand,
            captured[0] as Flow<Any?>,
            captured[1] as MutableSharedFlow<Any?>,
            captured[2]
        )
        19 -> launchSharing(
            captured[0] as SharingStarted,
            captured[1] as Flow<Any?>,
            captured[2] as MutableSharedFlow<Any?>,
            captured[3]
        )
        20 -> loadGhettoBoxes(captured[0] as LocalDatabase, captured[1] as GhettoBoxesDto)
        21 -> loadPaymentMethods(captured[0] as PaymentSettingsViewModel, captured[1] as Context)
        22 -> saveTravelcard(
            captured[0] as TravelcardsViewModel,
            captured[1] as InternationalTravelcardModel,
            captured[2] as Long?
        )
        23 -> openTicketGroup(
            captured[0] as MainActivity,
            captured[1] as String?,
            captured[2] as String?,
            captured[3] as String?
        )
        24 -> fetchJson(
            captured[0] as JsonRequest,
            captured[1] as Map<String, String>,
            captured[2] as suspend (JSONObject) -> Unit,
            captured[3] as suspend (String) -> Unit
        )
        25 -> runLocked(captured[0] as Mutex, captured[1] as suspend (CoroutineScope) -> Any?)
        26 -> repeatInState(
            argument as CoroutineScope,
            captured[0] as Lifecycle,
            captured[1] as Lifecycle.State,
            captured[2] as suspend CoroutineScope.() -> Unit
        )
        27 -> writeDebugReport(captured[0] as DebugReportViewModel)
        28 -> syncTicketTravelers(captured[0] as TicketTravelersFragment)
        else -> syncSheetTravelers(captured[0] as TravelersSheetFragment)
    }

    private suspend fun loadCheckoutPaymentMethods(viewModel: CheckoutViewModel, context: Context) {
        val isLoading = viewModel.isLoading
        var result: PaymentMethodsResult = PaymentMethodsReady
        isLoading.value = true
        try {
            val roles = viewModel.travelerRepository.loadTraveler().roles()
            val paymentMethods = viewModel.backendRepository.loadPaymentMethods(false, roles)
            viewModel.paymentMethodsCache.store(paymentMethods)
            viewModel.onPaymentMethodsLoaded()
            // PaymentMethodsMissing is reported only when the traveler has no roles, the cart
            // holds no tickets and Google Pay is unavailable. In every other successful case the
            // result stays PaymentMethodsReady.
            if (roles.isEmpty() && viewModel.cart.value.ticketCount <= 0) {
                if (!GooglePaySupport.isAvailable(context)) {
                    result = PaymentMethodsMissing(paymentMethods.toAllowedPaymentMethodsPerRole())
                }
            }
        } catch (e: Exception) {
            result = PaymentMethodsError(ErrorModel.fromThrowable(e))
        }
        // isLoading is reset on both the success and the error path before the result is posted.
        isLoading.value = false
        viewModel.paymentMethodsResult.post(result)
    }

    private suspend fun loadTripPrices(
        viewModel: ConnectionPricesViewModel,
        references: ConnectionReferencesDto,
        pendingJob: Job
    ) {
        try {
            val prices = viewModel.backendRepository.api.postCommerceTripPrices(references, true)
            // Prices are fetched first, but the items update waits until pendingJob has finished,
            // so it applies to whatever state that job left in items.
            pendingJob.join()
            viewModel.items.update { items ->
                items.map { item ->
                    val priceInfo = prices.tripPrices?.firstOrNull { it.tripId == item.tripId }
                    // Items with no matching tripId are left as they are, and a null tripPrices
                    // leaves all of them unchanged. Other item types keep their value, but their
                    // priceInfo is still recorded in tripsByItemId.
                    if (priceInfo == null) {
                        item
                    } else {
                        val isSupersaver = priceInfo.isSupersaver
                        viewModel.tripsByItemId[item.getItemId()]?.priceInfo = priceInfo
                        when (item) {
                            is TripItem -> item.copy(
                                priceTag = PriceTag(isSupersaver, priceInfo.price, false),
                                priceHint = priceInfo.priceHint
                            )
                            is ExploreItem -> item.withPrices(
                                priceInfo.secondClassPrice?.amount?.let { MoneyFormatter.format(it) },
                                priceInfo.firstClassPrice?.amount?.let { MoneyFormatter.format(it) },
                                if (isSupersaver) listOf(ExploreTags.SUPERSAVER) else emptyList()
                            )
                            else -> item
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are dropped, and the items keep their previous prices.
            e.message
        }
    }

    private suspend fun loadAllowedPaymentMethods(viewModel: PaymentMethodsViewModel, context: Context) {
        // buildSet drops duplicate types, and GOOGLE_PAY is added only when the device supports
        // it. No roles are passed.
        val paymentMethods = buildSet {
            addAll(viewModel.paymentMethodsRepository.paymentMethodTypes())
            if (GooglePaySupport.isAvailable(context)) {
                add(PaymentMethodType.GOOGLE_PAY)
            }
        }
        viewModel.allowedPaymentMethods.value =
            CachedOutcome(AllowedPaymentMethodsPerRole(paymentMethods, emptyList()))
    }

    private suspend fun saveSearchHistory(
        repository: SearchHistoryRepository,
        file: File,
        fragment: SearchHistoryExportFragment,
        context: Context
    ) {
        try {
            val history = withContext(Dispatchers.IO) { repository.loadAll() }
            file.parentFile?.mkdirs()

            // The old file is deleted first so it holds only this export. setReadable(true, false)
            // makes it readable by every user, so the share target can open it.
            if (file.exists()) {
                file.delete()
            }

            file.createNewFile()
            file.setReadable(true, false)

            val sink = file.sink().buffer()
            val moshi = Moshi.Builder()
                .add(JsonAdapterFactories.standardFactory)
                .add(JsonAdapterFactories.enums)
                .add(JsonAdapterFactories.polymorphic)
                .add(BigDecimalAdapter)
                .add(BigIntegerAdapter)
                .add(InstantAdapter)
                .add(LocalDateAdapter)
                .add(LocalDateTimeAdapter)
                .add(ZonedDateTimeAdapter)
                .add(PriceBigDecimalAdapter)
                .build()
            val adapter = moshi.adapter<List<SearchHistoryEntity>>(
                Types.newParameterizedType(List::class.java, SearchHistoryEntity::class.java)
            )
            val writer = JsonWriter.of(sink)
            // The two-space indent pretty-prints the export, and the previous indent is restored
            // even if serialization fails.
            val previousIndent = writer.indent
            writer.indent = "  "
            try {
                adapter.toJson(writer, history)
            } finally {
                writer.indent = previousIndent
            }
            sink.close()

            // Sharing starts on the main thread only after the file has been written.
            withContext(Dispatchers.Main) { fragment.shareExport(context, file) }
        } catch (e: Exception) {
            e.message
        }
    }

    private suspend fun loadTicketingPaymentMethods(viewModel: TicketingViewModel, context: Context) {
        val isLoading = viewModel.isLoading
        var result: PaymentMethodsResult = PaymentMethodsReady
        isLoading.value = true
        try {
            val roles = viewModel.travelerRepository.loadTraveler().roles()
            val paymentMethods = viewModel.backendRepository.loadPaymentMethods(false, roles)
            viewModel.paymentMethodsCache.store(paymentMethods)
            viewModel.onPaymentMethodsLoaded()
            if (roles.isEmpty() && viewModel.cart.value.ticketCount <= 0) {
                if (!GooglePaySupport.isAvailable(context)) {
                    result = PaymentMethodsMissing(paymentMethods.toAllowedPaymentMethodsPerRole())
                }
            }
        } catch (e: Exception) {
            result = PaymentMethodsError(ErrorModel.fromThrowable(e))
        }
        isLoading.value = false
        viewModel.paymentMethodsResult.post(result)
    }

    private suspend fun loadCommutingRoute(viewModel: CommutingRouteDetailViewModel) {
        val backendRepository = viewModel.backendRepository
        val tripsByItemId = viewModel.tripsByItemId
        val footer = viewModel.footer
        val header = viewModel.header
        val routeState = viewModel.routeState
        val uiState = viewModel.mutableUiState

        // All state is reset before loading, so no header, footer, cursors or trips from an
        // earlier route remain while this one loads.
        uiState.value = DepartureTableLoading.INSTANCE
        routeState.value = null
        header.value = null
        footer.value = null
        viewModel.earlierCursor = null
        viewModel.laterCursor = null
        tripsByItemId.clear()

        val route: CommutingRouteDto
        try {
            // If the route cannot be loaded, the screen shows an error and trips are not
            // requested.
            route = withContext(Dispatchers.IO) { viewModel.commutingRepository.loadRoute(viewModel.routeId) }
        } catch (e: Exception) {
            e.message
            uiState.value = ErrorResult(ErrorModel.fromThrowable(e))
            return
        }
        viewModel.hasNotification = route.notification != null
        viewModel.route.value = route

        try {
            val registrationId = viewModel.pushRegistration.registrationId()
                ?: throw RegistrationException("registrationId not found", 2)
            val trips = backendRepository.api.getMyJourneysTrips(
                registrationId,
                viewModel.routeId,
                viewModel.direction,
                viewModel.currentTripId,
                true
            )
            val tripsHeader = trips.header
            val state = trips.state
            val searchResponse = trips.searchResponse
            val direction = tripsHeader.direction
            val stateReference = tripsHeader.stateReference
            viewModel.direction = direction
            header.value = tripsHeader
            footer.value = trips.footer
            val searchTrips = searchResponse.trips
            viewModel.earlierCursor = searchResponse.earlierCursor
            viewModel.laterCursor = searchResponse.laterCursor

            // Trips are highlighted only when the screen was opened for a specific trip
            val openedForTrip = viewModel.currentTripId != null
            val tripItems = searchTrips.mapIndexed { index, trip ->
                val isHighlighted = openedForTrip && trips.highlightedIndices?.contains(index) == true
                trip.toTripItem(compact = false, isHighlighted = isHighlighted)
            }
            // Item ids map to trips by index, which relies on tripItems keeping the order and size
            // of searchTrips.
            tripItems.forEachIndexed { index, item ->
                tripsByItemId[item.getItemId()] = searchTrips[index]
            }
            val listItems = ArrayList<Any>(tripItems)
            // The timetable button is appended only when there is no later cursor, that is, at the
            // end of the list.
            if (viewModel.laterCursor == null) {
                listItems.add(ShowInTimetableItem(R.id.commuting_button_show_in_timetable))
            }

            // An empty result is shown as an info model with a button instead of the list.
            if (tripItems.isEmpty()) {
                val emptyModel: ErrorModel = InfoModel(null)
                emptyModel.title = Text(R.string.commuting_detail_empty_connections_title, null)
                emptyModel.text = Text(R.string.commuting_detail_empty_connections_text, null)
                emptyModel.showButton = true
                emptyModel.buttonTitle = R.string.commuting_detail_empty_connections_button_title
                uiState.value = ErrorResult(emptyModel)
            } else {
                uiState.value = CachedOutcome(TripsContent(listItems, state?.isRealtime ?: false))
            }

            // currentTripId is cleared so a reload does not highlight again. The scroll runs in
            // viewModelScope and is not awaited.
            if (openedForTrip) {
                viewModel.currentTripId = null
                viewModel.viewModelScope.launch { viewModel.scrollToHighlightedTrip() }
            }

            // When the trips response already carries a state, no second request is made, and
            // routeState is set 100 ms after the list.
            if (state != null) {
                delay(100L)
                routeState.value = trips.state
                return
            }

            try {
                val routeStateDto = backendRepository.api.getMyJourneysTripsState(
                    registrationId,
                    viewModel.routeId,
                    direction,
                    stateReference
                )
                // The realtime flag is refreshed only while the list is shown, so the empty-result
                // info state is kept.
                if (viewModel.uiState.value !is ErrorResult) {
                    uiState.value = CachedOutcome(TripsContent(listItems, routeStateDto.isRealtime))
                }
                routeState.value = routeStateDto
            } catch (e: Exception) {
                e.message
                // If the state request fails, a placeholder non-realtime state is used and the
                // list stays visible.
                routeState.value = CommutingRouteStateDto("", null, false)
            }
        } catch (e: Exception) {
            e.message
            uiState.value = ErrorResult(ErrorModel.fromThrowable(e))
        }
    }

    private suspend fun captureScrollImage(
        callback: ComposeScrollCaptureCallback,
        session: ScrollCaptureSession,
        captureArea: Rect,
        onComplete: Consumer<Rect>
    ) {
        // The Android Rect is converted to an IntRect for the Compose callback, and the captured
        // area is converted back.
        val area = IntRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
        val captured = callback.onScrollCaptureImageRequest(session, area)
        onComplete.accept(captured.toAndroidRect())
    }

    private suspend fun trackScreen(fragment: ConnectionDetailFragment, screenMapper: (Any?) -> Any?) {
        val tracker = fragment.tracker()
        // Suspends until the transformed connection flow yields its first value, then tracks the
        // screen mapped from it.
        val value = TransformedFlow(fragment.viewModel().connection, 5).first()
        val screen = screenMapper(value) as TrackingScreen
        tracker.trackScreen(screen, null)
    }

    private suspend fun loadOffers(viewModel: TicketOffersViewModel, tripId: String) {
        val offers = viewModel.offers
        // offers is replaced with either the loaded offers or an error state.
        val state: ViewState = try {
            CachedOutcome(viewModel.backendRepository.loadOffers(tripId, OfferType.SINGLE_TRIP))
        } catch (e: Exception) {
            e.message
            ErrorResult(ErrorModel.fromThrowable(e))
        }
        offers.value = state
    }

    private suspend fun runInTransaction(
        executor: DatabaseExecutor,
        block: suspend (SupportSQLiteDatabase) -> Any?,
        onError: (Exception) -> Any?
    ): Any? {
        val database = (executor.databaseProvider as DatabaseHolder).openHelper.writableDatabase
        return try {
            // The transaction is marked successful only after block returns. If block throws,
            // endTransaction rolls it back and the onError result is returned instead.
            // endTransaction runs on every path.
            database.beginTransaction()
            val result = block(database)
            database.setTransactionSuccessful()
            result
        } catch (e: Exception) {
            onError(e)
        } finally {
            database.endTransaction()
        }
    }

    private suspend fun syncTravelers(fragment: TravelersFragment) {
        val currentTravelers = fragment.viewModel().currentTravelers()
        val result = runCatching {
            val travelers = fragment.viewModel().travelerSync.load()
            mergeTravelers(currentTravelers, travelers)
        }
        // Results are discarded once the fragment is detached. Travelers are updated only when the
        // merge changed them, and a failed sync clears the synced travelers.
        if (fragment.isAdded) {
            if (result.isSuccess) {
                val travelers = result.getOrNull()
                if (travelers != null && travelers != currentTravelers) {
                    fragment.viewModel().updateTravelers(
                        travelers,
                        fragment.viewModel().selectedClass.value.toInt(),
                        fragment.viewModel().quantity.value.toInt()
                    )
                }
            }
            if (result.exceptionOrNull() != null) {
                fragment.viewModel().travelerSync.travelers.value = null
            }
        }
    }

    private suspend fun applyTravelers(
        fragment: TravelerSelectionFragment,
        travelers: TicketOfferTravelers?,
        selectedClass: Int?,
        quantity: Int?
    ) {
        // The travelers are applied only after the fragment's view exists.
        fragment.awaitViewCreated()
        fragment.showTravelers(travelers, selectedClass, quantity)
    }

    private suspend fun logSilently(
        repository: BackendRepository,
        token: String,
        category: String,
        request: SilentlyLogRequestDto
    ) {
        try {
            // Logging failures are discarded, so the caller never sees them.
            repository.postSilentlyLog(token, category, request)
        } catch (e: Exception) {
            e.message
        }
    }

    private suspend fun forwardWhileInState(
        producer: ProducerScope<Any?>,
        lifecycle: Lifecycle,
        minActiveState: Lifecycle.State,
        upstream: Flow<Any?>
    ) {
        // repeatOnLifecycle restarts collection each time the lifecycle reaches minActiveState and
        // cancels it when it drops below. It returns only once the lifecycle is destroyed, and
        // then the producer is closed.
        lifecycle.repeatOnLifecycle(minActiveState) {
            upstream.collect { producer.send(it) }
        }
        producer.close(null)
    }

    private suspend fun collectLatestValues(
        producer: ProducerScope<Any?>,
        source: MutableStateFlow<Any?>,
        transform: (Any?) -> Any?,
        merger: ValueMerger
    ) {
        val latest = Ref.ObjectRef<Any?>()
        source.collect(LatestValueCollector(latest, transform, merger, producer, 2))
    }

    private suspend fun onDebouncedValue(
        result: ChannelResult<Any?>,
        lastValue: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>
    ) {
        // A successful result only records the value and emits nothing. A failure with a cause
        // rethrows it. A failure without a cause means the channel closed: the pending value is
        // flushed, with the NULL marker turned back into null, and the slot is set to DONE.
        if (!result.isFailure) {
            lastValue.element = result.getOrThrow()
            return
        }
        result.exceptionOrNull()?.let { throw it }
        val pending = lastValue.element
        if (pending != null) {
            downstream.emit(if (pending !== NULL) pending else null)
        }
        lastValue.element = DONE
    }

    private suspend fun handleSharingCommand(
        command: SharingCommand,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?
    ) {
        when (command) {
            // START collects upstream into the shared flow until the next command arrives, because
            // collectLatest cancels the running handler. STOP only needs that cancellation.
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> Unit
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // On reset, a NO_VALUE initial value clears the replay cache. Any other value is
                // emitted so subscribers see it again.
                if (initialValue === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
            }
        }
    }

    private suspend fun launchSharing(
        started: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableSharedFlow<Any?>,
        initialValue: Any?
    ) {
        // Eagerly collects at once and never stops. Lazily waits for the first subscriber, then
        // collects for good. Any other strategy is driven by its commands, and
        // distinctUntilChanged keeps a repeated command from restarting collection.
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return
        }
        if (started !== SharingStarted.Lazily) {
            started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { command -> handleSharingCommand(command, upstream, shared, initialValue) }
            return
        }
        shared.subscriptionCount.first { it > 0 }
        upstream.collect(shared)
    }

    private suspend fun loadGhettoBoxes(
        database: LocalDatabase,
        ghettoBoxes: GhettoBoxesDto
    ): Pair<Boolean, Boolean> {
        val stored = withContext(Dispatchers.IO) { database.loadGhettoBoxes() }

        // A box is kept only if it has on and off times and a supported name, and then only if its
        // text or title is not blank. This makes the non-null assertions below hold.
        val supported = ghettoBoxes.boxes.filter { box ->
            val name = box.name
            box.onTime != null && box.offTime != null && name != null &&
                LocalDatabase.SUPPORTED_NAMES.contains(name)
        }
        val withContent = supported.filter { box ->
            box.text.isNotNullOrBlank() || box.title.isNotNullOrBlank()
        }
        val entries = withContent.map { box ->
            val name = box.name
            val hash = database.ghettoBoxHash(box.text, box.title, name)
            // The read flag carries over through the hash of text, title and name. Changing any of
            // them gives a new hash, so the box shows as unread again.
            val isRead = stored.firstOrNull { it.hash == hash }?.isRead ?: false
            GhettoBoxEntry(
                name!!,
                box.title,
                box.text,
                box.linkTitle,
                box.linkUrl,
                box.onTime!!,
                box.offTime!!,
                isRead,
                hash
            )
        }

        // The table is replaced as a whole, so boxes missing from this response are removed.
        database.clearGhettoBoxes()
        for (entry in entries) {
            database.insertGhettoBox(buildValues(entry))
        }

        val hasUnread = entries.any { !it.isRead }
        // Returns whether any box is unread and whether the stored list differs from the new
        // entries.
        return Pair(hasUnread, stored != entries)
    }

    private fun buildValues(ghettoBox: GhettoBoxEntry) = ContentValues().apply {
        put("name", ghettoBox.name)
        put("title", ghettoBox.title)
        put("text", ghettoBox.text)
        put("linkTitle", ghettoBox.linkTitle)
        put("linkUrl", ghettoBox.linkUrl)
        put("ontime", ghettoBox.onTime)
        put("offtime", ghettoBox.offTime)
        // read is stored as 1 or 0.
        put("read", if (ghettoBox.isRead) 1 else 0)
        put("hash", ghettoBox.hash)
    }

    private suspend fun loadPaymentMethods(viewModel: PaymentSettingsViewModel, context: Context) {
        val isLoading = viewModel.isLoading
        var result: PaymentMethodsResult = PaymentMethodsReady
        isLoading.value = true
        try {
            val roles = viewModel.travelerRepository.loadTraveler().roles()
            val paymentMethods = viewModel.backendRepository.loadPaymentMethods(false, roles)
            viewModel.paymentMethodsCache.store(paymentMethods)
            viewModel.onPaymentMethodsLoaded()
            if (roles.isEmpty() && viewModel.cart.value.ticketCount <= 0) {
                if (!GooglePaySupport.isAvailable(context)) {
                    result = PaymentMethodsMissing(paymentMethods.toAllowedPaymentMethodsPerRole())
                }
            }
        } catch (e: Exception) {
            result = PaymentMethodsError(ErrorModel.fromThrowable(e))
        }
        isLoading.value = false
        viewModel.paymentMethodsResult.post(result)
    }

    private suspend fun saveTravelcard(
        viewModel: TravelcardsViewModel,
        travelcard: InternationalTravelcardModel,
        reminderTime: Long?
    ) {
        // A travelcard is matched on card number and type. A match is replaced at its position;
        // otherwise the card is appended.
        val existing = viewModel.travelcards.value.firstOrNull {
            it.cardNumber == travelcard.cardNumber && it.cardType == travelcard.cardType
        }
        // A reminder is scheduled only when a time is given. Otherwise reminderId is set to null.
        // checkNotNull throws IllegalStateException when there is no database.
        val reminderId: Long? = if (reminderTime == null) {
            null
        } else {
            val database = checkNotNull(viewModel.database)
            database.executeForId(
                { database.scheduleReminder(existing, travelcard, reminderTime) },
                { it }
            )
        }
        travelcard.reminderId = reminderId
        viewModel.mutableTravelcards.update { travelcards ->
            val updated = travelcards.toMutableList()
            if (existing != null) {
                updated[travelcards.indexOf(existing)] = travelcard
            } else {
                updated.add(travelcard)
            }
            updated
        }
    }

    private suspend fun openTicketGroup(
        activity: MainActivity,
        fallbackGroupId: String?,
        ticketReference: String?,
        ticketId: String?
    ) {
        val storage = LocalDatabase(activity, "TicketGroupInfo")
        val groups = withContext(Dispatchers.IO) { storage.loadTicketGroups() }
        // The group is looked up by ticket id, falling back to the given group id. With neither,
        // only the tickets tab is shown.
        val group = groups.firstOrNull { it.ticketIds.contains(ticketId) }
        val groupId = group?.groupId ?: fallbackGroupId
        if (groupId != null) {
            val fragment = TicketGroupFragment.newInstance(groupId, ticketReference)
            activity.showInTab(Tab.TICKETS_AND_TRAVELCARDS, fragment, TicketGroupFragment.TAG)
        } else {
            showTabs(activity)
        }
    }

    private fun showTabs(activity: MainActivity) {
        val tab = Tab.TICKETS_AND_TRAVELCARDS
        activity.selectTab(tab)
        activity.scrollToTab(tab)
    }

    private suspend fun fetchJson(
        request: JsonRequest,
        headers: Map<String, String>,
        onSuccess: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit
    ) {
        var connection: HttpsURLConnection? = null
        try {
            // A URL that does not open an HTTPS connection fails the cast and is reported through
            // onError.
            connection = request.url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success, and any other code, other 2xx codes included, goes to
            // onError.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                try {
                    while (true) {
                        // readLine drops line breaks, so the lines are joined without them before
                        // parsing.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                } finally {
                    reader.close()
                    inputStream.close()
                }
                onSuccess(JSONObject(builder.toString()))
                return
            }
            onError("Bad response code: $responseCode")
        } catch (e: Exception) {
            // Parse errors and exceptions thrown by onSuccess also end up here, so onError can be
            // called after onSuccess has started.
            onError(e.message ?: e.toString())
        } finally {
            connection?.disconnect()
        }
    }

    private suspend fun runLocked(mutex: Mutex, block: suspend (CoroutineScope) -> Any?) {
        // The lock is taken outside the try, so unlock runs only once it is held. coroutineScope
        // waits for any children block launches before the lock is released.
        mutex.lock()
        try {
            coroutineScope { block(this) }
        } finally {
            mutex.unlock(null)
        }
    }

    private suspend fun repeatInState(
        scope: CoroutineScope,
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Lifecycle observation must happen on the main thread. Main.immediate avoids a redispatch
        // when already on it.
        withContext(Dispatchers.Main.immediate) {
            LifecycleRepeater.run(lifecycle, state, scope, block)
        }
    }

    private suspend fun writeDebugReport(viewModel: DebugReportViewModel) {
        val file = viewModel.reportFile
        val report = StringBuilder()
        report.append("SYSTEM INFO\n\n")
        report.appendLines(viewModel.systemInfo)
        report.append("\n\n\n")
        report.append("THIRD PARTY FRAMEWORKS")
        report.append("\n\n")
        report.appendLines(viewModel.thirdPartyFrameworks)
        report.append("\n\n\n")
        report.append("EASYRIDE LOG")
        report.append("\n\n")
        val logRepository = viewModel.logRepository
        val entries = withContext(Dispatchers.IO) { logRepository.loadEntries() }
        for (entry in entries) {
            report.append(entry.formattedTime + " " + entry.message)
            report.append("\n")
        }

        val text = report.toString()
        file.parentFile?.mkdirs()
        // The report is written in UTF-8, overwriting any earlier report, and made readable by
        // every user so it can be shared.
        file.writeText(text, Charsets.UTF_8)
        file.setReadable(true, false)
        viewModel.reportSharer.share(file)
    }

    private suspend fun syncTicketTravelers(fragment: TicketTravelersFragment) {
        val currentTravelers = fragment.viewModel().currentTravelers()
        val result = runCatching {
            val travelers = fragment.viewModel().syncTravelers()
            mergeTravelers(currentTravelers, travelers)
        }
        if (fragment.isAdded) {
            if (result.isSuccess) {
                val travelers = result.getOrNull()
                if (travelers != null && travelers != currentTravelers) {
                    // This variant passes no class or quantity, and reports a failed sync to the
                    // shared view model.
                    fragment.viewModel().updateTravelers(travelers, null, null)
                }
            }
            if (result.exceptionOrNull() != null) {
                fragment.sharedViewModel().onTravelersSyncFailed()
            }
        }
    }

    private suspend fun syncSheetTravelers(fragment: TravelersSheetFragment) {
        val currentTravelers = fragment.viewModel().currentTravelers()
        val result = runCatching {
            val travelers = fragment.viewModel().travelerSync.load()
            mergeTravelers(currentTravelers, travelers)
        }
        if (fragment.isAdded) {
            if (result.isSuccess) {
                val travelers = result.getOrNull()
                if (travelers != null && travelers != currentTravelers) {
                    fragment.viewModel().updateTravelers(
                        travelers,
                        fragment.viewModel().selectedClass.value.toInt(),
                        fragment.viewModel().quantity.value.toInt()
                    )
                }
            }
            if (result.exceptionOrNull() != null) {
                fragment.viewModel().travelerSync.travelers.value = null
            }
        }
    }
}
