package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.withStarted
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto
import ch.sbb.mobile.android.vnext.common.dto.UpdatePaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.numberplates.NumberPlatesResponseDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingSetupBlock
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailPaymentViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PaymentProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData
import ch.sbb.mobile.android.vnext.main.profile.licenceplates.list.NumberPlateItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The kinds of CoroutineTaskRunner that no file in the tree builds, moved out of it as they stand
 * (kinds 0-8, 9-14, 16-19, 21-24, 27, 28 and the last kind, with the frame-index constructor of
 * kind 1): the preference read, the collapsing-header frame, the serial-task and event-stream
 * blocks, the payment-process packet refresh, the error-dialog result, the trip-detail share link
 * and trip load, the deep-link launch, the pointer and auto-scroll gestures, the scroll block, the
 * network image fetch, the delayed navigation, the session sync, the number-plate removal, the
 * half-fare balance and packet sync, the purchase preconditions, the park-and-rail purchase, the
 * stale-record cleanup, the app-id lookup and the collecting transaction. Nothing builds them, so
 * this file stays out of the build.
 */
class CoroutineTaskRunnerLibrary : suspend (Any?) -> Any? {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val frameIndex: Int

    constructor(second: Any?, kind: Int) {
        this.kind = kind
        this.first = null
        this.second = second
        this.frameIndex = 0
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.frameIndex = 0
    }

    constructor(first: Any?, second: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(first, second, kind)

    /**
     * This constructor always selects kind 1 and stores the fragment in second.
     */
    constructor(frameIndex: Int, fragment: CollapsingHeaderFragment) {
        this.kind = 1
        this.first = null
        this.second = fragment
        this.frameIndex = frameIndex
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            // Moved as it stands: kind 25 built RepositoryTask(viewModel, AccountFlow.ACCOUNT_MANAGEMENT, ...),
            // but com.cyletec.RepositoryTask is the SDK engine's supplier and AccountManagementFragment / ScopedCalls /
            // AccountFlow stand nowhere; the SwissPass login client of this version opens no account-management page.
            25 -> return openAccountManagement()
            // Moved as they stand: their only builders, MainActivityResultListener (7) and
            // TextInputClickListener (8), are out of the build.
            7 -> {
                val activity = second as MainActivity
                // Result 1 runs the primary action and 2 the secondary one. Any other value only
                // dismisses the dialogs.
                when ((first as Bundle).getInt("KEY_ERROR_DIALOG_RESULT")) {
                    1 -> activity.errorActionHandler().handlePrimaryAction(activity, false)
                    2 -> activity.errorActionHandler().handleSecondaryAction(activity)
                }
                FragmentManagerExtensions.dismissDialogs(activity.supportFragmentManager, FragmentPredicate(23))
                return Unit
            }
            8 -> {
                val viewModel = first as PaymentMethodSelectionViewModel
                val events = viewModel.events
                try {
                    val traveler = viewModel.travelerRepository.getTraveler() as TravelerModel
                    val travelerIds = traveler.travelerIds()
                    // A null payment method id is sent as an empty string.
                    val paymentMethodId = second as String? ?: ""
                    val request = UpdatePaymentMethodRequestDto(
                        paymentMethodId,
                        if (travelerIds.isEmpty()) null else travelerIds
                    )
                    val paymentMethods = ServiceProvider.get(UserApiClient.serviceKey)
                        .patchUserPaymentMethods(viewModel.userId, viewModel.profileId, request, true) as PaymentMethodsDto
                    events.post(CachedOutcome(paymentMethods))
                } catch (e: Exception) {
                    events.post(ErrorResult(AppError.fromThrowable(e)))
                }
                return Unit
            }
            0 -> {
                // firstOrNull reads a single snapshot of the data flow and then stops collecting,
                // so later changes are not observed.
                val preferences = (first as PreferenceReader).dataStore.data.firstOrNull()
                if (preferences != null) {
                    val value = preferences[second as Preferences.Key<Any>]
                    if (value != null) {
                        return value
                    }
                }
                // -1L is returned both when the store emits nothing and when the key is absent, so
                // callers cannot tell these two cases apart.
                return -1L
            }
            1 -> {
                val frames = receiver as FloatArray
                val fragment = second as CollapsingHeaderFragment
                val header: View = (fragment.binding!! as HeaderBinding).header
                val offset = -(fragment.binding!! as HeaderBinding).header.height.toFloat()
                // The header offset is its height scaled by (1 - frame value). For a 200 px
                // header, a value of 0 gives -200 (fully shifted up), 1 gives 0 (in place) and
                // 0.25 gives -150. A missing frame index counts as 0, so the header stays fully
                // shifted.
                header.translationY = (1.0f - frames.getOrElse(frameIndex) { 0.0f }) * offset
                return Unit
            }
            2 -> {
                FlowCollectors.collectInto(first as EventStream, ForwardingBlock(second as EventHandler, null))
                return Unit
            }
            3 -> {
                return (first as SerialTaskHost).runner.run(second as (Any?) -> Any?)
            }
            4 -> {
                (first as SerialTaskHost).runner.run(SuspendCall(null, second))
                return Unit
            }
            5 -> {
                try {
                    val viewModel = first as PaymentProcessViewModel
                    OevgRepository.refreshPacket(
                        viewModel.travelerRepository,
                        viewModel.userApiClient,
                        viewModel.appDataTable,
                        second as String
                    )
                } catch (e: Exception) {
                    // Exceptions are swallowed here; the caller always gets Unit.
                    e.message
                }
                return Unit
            }
            6 -> {
                try {
                    val action = BundleUtils.requireBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT", first as Bundle)
                        .getString(ErrorDialogHostFragment.KEY_ACTION)
                    (second as ErrorDialogHostFragment).sessionViewModel.onDialogResult(action)
                } catch (e: Exception) {
                    e.message
                }
                return Unit
            }
            9 -> {
                val context = second as Context
                val viewModel = first as TripDetailViewModel
                val shareLinkState = viewModel.shareLinkState
                try {
                    val link = withContext(
                        Dispatchers.IO,
                        ShareLinkBlock(context, viewModel.includeDetails, viewModel.shareLinkFactory, null)
                    ) as ShareLink
                    shareLinkState.value = CachedOutcome(link.url)
                } catch (e: Exception) {
                    e.message
                    shareLinkState.value = ErrorResult(
                        AppError.fromThrowable(e),
                        retryAction = ContextRetryAction(9, viewModel, context)
                    )
                }
                return Unit
            }
            10 -> {
                val viewModel = second as TripDetailViewModel
                val tripState = viewModel.tripState
                val trip = viewModel.loadTrip() as TripDto?
                val extras = viewModel.loadExtras() as TripExtras?
                if (trip == null) {
                    tripState.value = ErrorResult(
                        AppError.fromCode("VXA-7010", false, ErrorSeverity.ERROR),
                        retryAction = ViewModelRetryAction(viewModel, 1)
                    )
                    return Unit
                }
                val meta: TripMetaDto = trip.meta
                tripState.value = CachedOutcome(trip)
                // Cached extras are reused only when their context key matches the trip's.
                // Otherwise they are loaded again for this trip.
                if (extras != null && meta.contextKey == extras.contextKey) {
                    viewModel.extrasState.value = CachedOutcome(extras)
                    return Unit
                }
                viewModel.loadExtrasFor(meta.id, meta.contextKey)
                return Unit
            }
            11 -> {
                (first as DeepLinkLauncher).router.handle(second as Uri)
                return Unit
            }
            12 -> {
                // The indicator runs in the receiver scope only while waiting for the event. The
                // finally block cancels it whether awaitEvent returns or throws.
                val job = (receiver as CoroutineScope).launch(block = IndicatorBlock(2, null, 1))
                try {
                    return (second as PointerSource).awaitEvent() as GestureEvent
                } finally {
                    job.cancel()
                }
            }
            13 -> {
                val controller = second as AutoScrollController
                val scope = receiver as CoroutineScope
                try {
                    while (scope.coroutineContext.isActive) {
                        val event = controller.events.receive() as GestureEvent
                        val density: Density = controller.density
                        // Both sizes are recomputed for every event, so a density change applies
                        // to the next step. At density 2.0 they are 12 px and 2 px.
                        val distance = with(density) { 6.dp.toPx() }
                        val step = with(density) { 1.dp.toPx() }
                        controller.scrollToward(controller.scrollState, event, distance, step)
                    }
                } finally {
                    // activeJob is cleared on every exit, including cancellation of the scope.
                    controller.activeJob = null
                }
                return Unit
            }
            14 -> {
                (first as ScrollableState).scroll(MutatePriority.UserInput, second as suspend ScrollScope.() -> Unit)
                return Unit
            }
            16 -> {
                val fetcher = second as NetworkImageFetcher
                val response = receiver as NetworkResponse
                // A missing body fails with IllegalStateException("body == null").
                val body = checkNotNull(response.body) { "body == null" }
                val source = fetcher.readSource(body) as ImageSource
                val mimeType = NetworkImageFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
                return FetchResult(source, mimeType, LoadSource.NETWORK)
            }
            17 -> {
                // Navigation waits one second before it runs.
                delay(1000L)
                NavigationManager.getInstance()
                (second as NavigationController).navigate(NavigationAction(7))
                return Unit
            }
            18 -> {
                try {
                    (first as SessionSynchronizer).sync(true)
                    (second as DataRefresher).refresh(false)
                } catch (e: Exception) {
                    e.message
                }
                return Unit
            }
            19 -> {
                val plateId = second as String
                val viewModel = first as NumberPlatesViewModel
                val platesState = viewModel.platesState
                try {
                    // Logged-in users get the list returned by the server. Otherwise the plate is
                    // deleted locally and filtered out of the list already shown.
                    if (viewModel.accountState.isLoggedIn()) {
                        val response = ServiceProvider.get(UserApiClient.serviceKey)
                            .deleteNumberPlate(plateId) as NumberPlatesResponseDto
                        val items = response.numberPlates.map { NumberPlateMapper.toItem(it) }
                        platesState.value = CachedOutcome(viewModel.sortPlates(items))
                        return Unit
                    }
                    withContext(Dispatchers.IO, RepositoryCallBlock(viewModel.appDataTable, plateId, null, 4))
                    val current = platesState.value.data as List<NumberPlateItem>? ?: emptyList()
                    platesState.value = CachedOutcome(current.filter { it.plate.id != plateId })
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // On failure, the list is re-emitted unchanged and the error is posted as a
                    // one-off event.
                    val current = platesState.value.data as List<NumberPlateItem>? ?: emptyList()
                    platesState.value = CachedOutcome(current)
                    viewModel.events.post(AppError.fromThrowable(e))
                }
                return Unit
            }
            21 -> {
                val packet = second as OevgPacketId
                return ServiceProvider.get(UserApiClient.serviceKey)
                    .getUserHalfFarePlusBalance(packet.id, packet.productId)
            }
            22 -> {
                val repository = first as OevgRepository
                val loadingState = repository.loadingState
                // loadingState returns to false after the sync, whether it finished or threw an
                // Exception.
                loadingState.value = true
                try {
                    ScopedCalls.run(PacketSyncBlock(second as ArrayList<*>, repository, null))
                } catch (e: Exception) {
                    e.message
                }
                loadingState.value = false
                return Unit
            }
            23 -> return loadPreconditions()
            24 -> return completePurchase()
            27 -> return removeStaleRecords()
            28 -> return findByAppId()
            else -> {
                val collected = ArrayList<Any?>()
                val owner = first as DatabaseOwner
                owner.database.runTransaction(CollectingBlock(14, collected, second as SyncRequest))
                return Unit
            }
        }
    }

    private suspend fun loadPreconditions(): Any? {
        val viewModel = second as PurchasePreconditionsViewModel
        val state = viewModel.state
        // The loading flag is raised while the current items or error stay visible.
        state.update { current ->
            when (current) {
                is PreconditionsLoaded -> PreconditionsLoaded(current.items, true)
                is PreconditionsFailed -> PreconditionsFailed(current.error, true)
            }
        }
        try {
            viewModel.preconditions =
                ServiceProvider.get(UserApiClient.serviceKey).getUserConsent() as PurchasePreconditionsDto
            val preconditions = requireNotNull(viewModel.preconditions)
            val items = viewModel.buildItems(preconditions)
            viewModel.itemStore.submit(items)
            state.value = PreconditionsLoaded(items, false)
        } catch (e: Exception) {
            val error = AppError.fromThrowable(e)
            viewModel.errorReporter.report(error)
            // A failed refresh falls back to previously loaded preconditions, if any. The failure
            // screen appears only when nothing was ever loaded.
            val preconditions = viewModel.preconditions
            state.value = if (preconditions != null) {
                PreconditionsLoaded(viewModel.buildItems(preconditions), false)
            } else {
                PreconditionsFailed(error.toUiError(), false)
            }
        }
        return Unit
    }

    private suspend fun completePurchase(): Any? {
        val viewModel = first as ParkAndRailPaymentViewModel
        val response = second as PurchaseResponseDto
        // Tickets and ticket groups must be non-empty: last() and first() throw on an empty list.
        val ticketId = response.tickets.last().id
        val editor = viewModel.ticketPreferences.preferences.edit()
        // The last ticket id is written before the save runs, so it stays recorded even when
        // saving fails.
        editor.putString("KEY_LAST_BOUGHT_TICKET", ticketId)
        editor.apply()
        val saved = withContext(
            Dispatchers.IO,
            RepositoryTask(viewModel.ticketRepository, response.tickets, response.ticketGroups, null, 6)
        ) as Boolean
        // null tells the caller the tickets were not stored and no result screen data exists.
        if (saved) {
            return PurchaseResultData(response.ticketGroups.first().id, false)
        }
        return null
    }

    private suspend fun removeStaleRecords(): Any? {
        val table = first as AppDataTable
        val records = withContext(Dispatchers.IO, TableQueryBlock(table, null, 23)) as Iterable<StoredRecord>
        val externalIds = ArrayList<String>()
        for (record in records) {
            val externalId = record.externalId
            if (externalId != null) {
                externalIds.add(externalId)
            }
        }
        @Suppress("UNCHECKED_CAST")
        for (externalId in externalIds.toSet() - (second as Set<String>)) {
            table.delete("external_id = ?", arrayOf(externalId))
        }
        return Unit
    }

    private suspend fun findByAppId(): Any? {
        val table = first as AppDataTable
        val rows = table.query(
            selection = "app_id = ?",
            selectionArgs = arrayOf(second as String),
            limit = 1,
            mapper = SuspendCall(2, null, 11)
        )
        // null means no row has this app id; at most one row is read.
        return (rows as List<*>).firstOrNull()
    }

    private suspend fun openAccountManagement(): Any? {
        val fragment = second as AccountManagementFragment
        try {
            val viewModel = fragment.sessionViewModel
            ScopedCalls.run(RepositoryTask(viewModel, AccountFlow.ACCOUNT_MANAGEMENT, null, null, 0))
        } catch (e: Exception) {
            e.message
        } finally {
            // Dialogs are dismissed only once the fragment is at least started, and this happens
            // after both success and failure.
            fragment.lifecycle.withStarted {
                FragmentManagerExtensions.dismissDialogs(fragment.parentFragmentManager, DialogDismissFilter.INSTANCE)
            }
        }
        return Unit
    }

}
