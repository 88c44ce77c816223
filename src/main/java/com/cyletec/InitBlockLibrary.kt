package com.cyletec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope as LaunchScope
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.constraintlayout.widget.ConstraintLayout
import ch.sbb.mobile.android.vnext.common.dto.ConnectionPricesDto
import ch.sbb.mobile.android.vnext.common.dto.ConnectionReferencesDto
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.CheckoutViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingViewModel
import com.google.android.material.button.MaterialButton
import java.time.Instant
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Objects
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import com.cyletec.CoroutineResults as ResultChecks

/**
 * The kinds of InitBlock that no file in the tree builds, moved out of it as they stand (kinds
 * 0-15, 17, 19-28 and the last kind, with the create branches and the constructor that only they
 * use). Nothing builds them, so this file stays out of the build.
 */
class InitBlockLibrary : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running block: 0 on first entry, and each later value names the
     * suspension it resumes from. A value the block does not expect ends in RESUME_ERROR.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    val captured: Any?

    @JvmField
    var owner: Any? = null

    constructor(captured: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = captured
    }

    constructor(owner: Any?, captured: Any?, completion: CoroutineContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.captured = captured
    }

    /**
     * Builds a fresh block for each run, so that every invocation starts with label 0. The kinds
     * listed take the new argument as owner. Kinds 17 and 24 ignore it, and every other kind keeps
     * its own owner.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (kind) {
            // blocks that receive their argument as owner
            4, 6, 7, 8, 12, 13, 15, 21, 23 -> {
                val block = InitBlockLibrary(captured, completion, kind)
                block.owner = value
                block
            }
            17, 24 -> InitBlockLibrary(captured, completion, kind)
            else -> InitBlockLibrary(owner, captured, completion, kind)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs the new block at once, with Unit as the initial result.
        return (create(p1, p2 as CoroutineContinuation?) as InitBlockLibrary).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channel = owner as EventChannel
                        val event = captured as PrimaryEvent
                        label = 1
                        if (channel.emitPrimary(event, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val channel = owner as EventChannel
                        val event = captured as SecondaryEvent
                        label = 1
                        if (channel.emitSecondary(event, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            2 -> {
                return when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val r = owner as TravelerModel
                        r.items = EmptyItemList.INSTANCE
                        val repo = (captured as TravelerEditor).travelerRepository
                        label = 1
                        repo.saveTraveler(r, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        null
                    }
                }
            }
            3 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val step = PurchaseSteps.COMPLETION
                            val s = owner as CheckoutViewModel
                            val travelerRepository = s.travelerRepository
                            val backendClient = s.backendClient
                            val localStore = s.localStore
                            val id = captured as String
                            label = 1
                            if (step.execute(travelerRepository, backendClient, localStore, id, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Exception) {
                            // failures are ignored
                        }
                    }
                    1 -> {
                        try {
                            // A failure delivered on resume is likewise ignored.
                            ResultChecks.throwOnFailure(result)
                        } catch (e: Exception) {
                            // failures are ignored
                        }
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            4 -> {
                val scope = owner as LaunchScope
                when (label) {
                    0 -> ResultChecks.throwOnFailure(result)
                    1 -> {
                        // Resuming from a wait: refresh first, then schedule the next minute.
                        ResultChecks.throwOnFailure(result)
                        (captured as TripListViewModel).refresh()
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // refresh at every full minute while the scope is active
                while (true) {
                    // The loop ends once the scope is no longer active, checked before each wait.
                    if (!ScopeUtils.isActive(scope)) return Unit
                    // Waits until the next full minute of wall-clock time. For example, at 45 300
                    // ms past the minute the delay is 60000 - 45300 = 14700 ms. Exactly on the
                    // minute it is a full 60000 ms, never 0, so the loop cannot spin.
                    val d = 60000L - System.currentTimeMillis() % 60000L
                    // Restored before each suspension, because the resumed block reads the scope
                    // back from owner.
                    owner = scope
                    label = 1
                    if (DelayUtils.delay(d, this) === suspended) return suspended
                    (captured as TripListViewModel).refresh()
                }
            }
            5 -> {
                val n = captured as String
                val viewModel = owner as TripListViewModel
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val repository = viewModel.tripRepository
                        label = 1
                        loaded = ContextSwitcher.withContext(Dispatchers.IO, TripLoader(repository, n, null, 1), this)
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val trip = loaded as TripDto?
                val ss = viewModel.items
                while (true) {
                    val cur = ss.value
                    val list = cur as List<*>
                    val arr = ArrayList<Any?>(CollectionUtils.sizeOrDefault(list, 10))
                    for (old in list as Iterable<ListItem>) {
                        var item = old
                        if (item is TripItem) {
                            // Only trip items whose id matches n are replaced. When the loader
                            // returned null, every item is kept as it was, though a new list is
                            // still stored.
                            if (Intrinsics.areEqual(item.tripId, n) && trip != null) {
                                item = trip.toListItem(item.request, item.state, n, item.highlighted, item.selected)
                                viewModel.tripsById.put(item.itemId, trip)
                            }
                        }
                        arr.add(item)
                    }
                    // Optimistic update: the new list is built from the value read above. If
                    // another writer replaced the list in the meantime, compareAndSet fails and
                    // the whole list is rebuilt from the newer value. The tripsById put therefore
                    // runs again on each retry, with the same trip.
                    if (ss.compareAndSet(cur, arr)) return Unit
                }
            }
            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val producer = owner as ChannelProducer
                        val monitor = captured as ConditionMonitor
                        val listener = ConditionListener(monitor, producer)
                        val tracker = monitor.tracker
                        // Listener registration and the first-state read happen under the tracker
                        // lock. This way only the first listener starts the tracker and reads its
                        // current value, and later listeners reuse that value.
                        synchronized(tracker.lock) {
                            // A listener that is already registered is not added again and gets no
                            // initial state.
                            if (tracker.listeners.add(listener)) {
                                if (tracker.listeners.size == 1) {
                                    tracker.current = tracker.read()
                                    LogManager.get()
                                    Objects.toString(tracker.current)
                                    tracker.start()
                                }
                                val state: ConditionState = if (monitor.matches(tracker.current)) {
                                    ConditionActive(monitor.currentLevel())
                                } else {
                                    ConditionInactive.INSTANCE
                                }
                                // Every new listener receives the current state at once, without
                                // waiting for a change. trySend does not suspend, so it may run
                                // while the lock is held.
                                producer.trySend(state)
                            }
                        }
                        val closeAction = CloseAction(3, captured as ConditionMonitor, listener)
                        label = 1
                        // Keeps the producer open until its channel is closed, then runs
                        // closeAction with this monitor and listener.
                        if (ProducerUtils.awaitClose(producer, closeAction, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            7 -> {
                val ua = owner as List<*>
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val s = captured as ItemSyncHost
                        val c = s.viewModel.value as ItemsViewModel
                        owner = ua
                        label = 1
                        val t = c.store
                        if (ContextSwitcher.withContext(Dispatchers.IO, StoreWriter(t, ua, null, 26), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            8 -> {
                val request = owner as OfferRequest?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // A null request does nothing and completes with Unit.
                        if (request != null) {
                            val offerId = request.offerId
                            val variant = request.variant
                            val category = request.category
                            val vm = captured as TicketingViewModel
                            val cache = vm.offersState.value as OfferCache
                            val byCategory = cache.entries[category] as Map<*, *>?
                            val cached = (byCategory?.get(variant) as Map<*, *>?)?.get(offerId)
                            // The three lookups go category, then variant, then offerId. A missing
                            // level at any point yields null and therefore triggers a load. An
                            // offer that is already a LoadedState is not fetched again.
                            if (cached !is CachedOutcome) {
                                owner = null
                                label = 1
                                val loader = OfferLoader(vm, offerId, variant, category, null, 0)
                                if (ContextSwitcher.withContext(Dispatchers.IO, loader, this) === suspended) return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val f = (owner as RequestHost).executor
                        val pending = captured as PendingRequest
                        label = 1
                        val callback = ExecutorCallback(f, null)
                        if (f.execute(pending, RequestPriority.Default, callback, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val target = owner as ActionTarget
                        val action = captured as Action
                        label = 1
                        if (ActionDispatcher.dispatch(target, action, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val events = (owner as EventChannel).events
                        val flow = captured as SnapshotStateList<*>
                        val f = ListAppender(flow, 1)
                        label = 1
                        if (SharedEventFlow.collect(events, f, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val producer = owner as ChannelProducer
                        val source = captured as FlowSource
                        label = 1
                        if (source.produce(producer, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val sink = owner as FlowSink
                        val operator = captured as FlowOperator
                        label = 1
                        if (operator.collectInto(sink, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val k = owner as EventHandler
                        val b = captured as HandledEvent
                        label = 1
                        if (k.handle(b, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                return Unit
            }
            15 -> {
                var value: Any? = Unit
                val attempt: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val l = captured as ChannelSender
                        // Any failure of send, including one reported when the block resumes, is
                        // caught rather than thrown. The caller always receives a ChannelOutcome.
                        attempt = try {
                            label = 1
                            if (l.send(this, value) === suspended) return suspended
                            value
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                    }
                    1 -> {
                        attempt = try {
                            ResultChecks.throwOnFailure(result)
                            value
                        } catch (e: Throwable) {
                            FailureResult(e)
                        }
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // On failure the outcome carries ClosedResult with the cause; on success it
                // carries Unit.
                if (attempt is FailureResult) {
                    value = ClosedResult(ResultUtils.exceptionOrNull(attempt))
                }
                return ChannelOutcome(value)
            }
            17 -> {
                val slot: MutableListBuilder
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val ok = captured as TripRepository
                        // Query results are collected into this builder. It is kept in owner so
                        // that the same builder is used after the query resumes.
                        slot = ListBuilders.createListBuilder()
                        val state = ListCollector(slot, null, 0)
                        owner = slot
                        label = 1
                        if (BaseRepository.query(ok, null, null, null, null, null, state, this, 31) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        slot = owner as MutableListBuilder
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Returns the collected results only after the query has completed.
                return ListBuilders.build(slot)
            }
            19 -> {
                val p = owner as SheetController
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val animator = p.offsetAnimator
                        label = 1
                        // The target is the negation of the current offset. For example, an offset
                        // of 120 animates to -120.
                        if (animator.animateTo(0.0f - animator.offset, this) === suspended) return suspended
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                (p.holder.visible as MutableStateValue).setValue(java.lang.Boolean.FALSE)
                val r = captured as Runnable
                r.run()
                return Unit
            }
            20 -> {
                val s = captured as PurchaseButtonBinder
                val flow: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // The button shows its loading state before the purchase flow is fetched
                        // on the IO dispatcher.
                        ButtonLoading.setLoading(owner as MaterialButton, true, 0, false, 6)
                        val p = s.viewModel
                        label = 1
                        flow = ContextSwitcher.withContext(Dispatchers.IO, PurchaseFlowLoader(p, null), this)
                        if (flow === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        flow = result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Only the continueToInternational flag of the loaded flow is passed on.
                s.onResult((flow as PurchaseFlowDto).continueToInternational)
                return Unit
            }
            21 -> {
                val t = captured as PriceUpdater
                val deadline = owner as Instant
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Kept in owner because, on resume, the deadline is read back from owner
                        // at the top of this block.
                        owner = deadline
                        label = 1
                        // Waits at least the minimum delay, unless skipMinimumDelay was set. That
                        // flag is cleared here, so it affects only this one run.
                        var delay = if (t.skipMinimumDelay) 0L else PriceUpdater.MIN_DELAY_MILLIS
                        t.skipMinimumDelay = false
                        val until = Instant.now().until(deadline, ChronoUnit.MILLIS)
                        // The wait stretches to the deadline when that is further away than the
                        // minimum. For example, a deadline 12 s ahead waits 12 s plus the margin.
                        // A deadline already passed gives a negative until, so the minimum (or 0
                        // when skipped) is used instead.
                        if (until >= delay) {
                            delay = until
                        }
                        // A zero delay skips the wait entirely. This can only happen when the
                        // minimum was skipped and the deadline is not in the future.
                        if (delay > 0L && DelayUtils.delay(delay + PriceUpdater.DELAY_MARGIN_MILLIS, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // Reloads prices only once the deadline has really passed. If the wait was skipped
                // and the deadline is exactly now, nothing is reloaded.
                if (deadline.isBefore(Instant.now())) {
                    owner = deadline
                    label = 2
                    if (PriceUpdater.reload(t, false, false, this) === suspended) return suspended
                }
                return Unit
            }
            22 -> {
                val t = owner as PriceUpdater
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                } else if (label != 1) {
                    ErrorUtils.illegalState(RESUME_ERROR)
                    return null
                }
                return try {
                    val dto: Any?
                    if (label == 0) {
                        val refs = ConnectionReferencesDto(ListBuilders.listOf(captured as String), null, 2)
                        label = 1
                        dto = ServiceFactory.create(BackendClient.CONFIG).postCommerceTripPrices(refs, true, this)
                        if (dto === suspended) return suspended
                    } else {
                        ResultChecks.throwOnFailure(result)
                        dto = result
                    }
                    // Returns null when the response holds no price list or an empty one. A price
                    // is stored only when one exists.
                    val list = (dto as ConnectionPricesDto).tripPrices ?: return null
                    val first = ListUtils.firstOrNull(list) as TripPriceInfoDto? ?: return null
                    t.priceStore.store(t.tripKey, first)
                    first
                } catch (e: Exception) {
                    e.message
                    null
                }
            }
            23 -> {
                val scope = owner as LaunchScope
                if (label == 0 || label == 1) {
                    ResultChecks.throwOnFailure(result)
                    // publishes the current time at every full minute
                    do {
                        // Checked before every publish. An inactive scope ends the loop without
                        // publishing.
                        if (!ScopeUtils.isActive(scope)) return Unit
                        val now: LocalDateTime = DateTimeUtils.now()
                        val currentTime = (captured as ConnectionDetailViewModel).currentTime
                        currentTime.updateState(null, now)
                        // Waits until the next full minute, but only to whole-second precision,
                        // because the milliseconds of now are ignored. For example, at second 45
                        // the delay is (60 - 45) * 1000 = 15000 ms. At second 0 it is 60000 ms.
                        val delay = (60 - now.second) * 1000L
                        owner = scope
                        label = 1
                    } while (DelayUtils.delay(delay, this) !== suspended)
                    return suspended
                }
                ErrorUtils.illegalState(RESUME_ERROR)
                return null
            }
            24 -> {
                val t: ConnectionDetailViewModel
                val trip: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        t = captured as ConnectionDetailViewModel
                        val flow = DerivedFlow(t.tripFlow, 5)
                        owner = t
                        label = 1
                        // Waits for the first value of the derived trip flow. The view model is
                        // kept in owner so that it is available on resume.
                        trip = FlowUtils.first(flow, this)
                        if (trip === suspended) return suspended
                    }
                    1 -> {
                        t = owner as ConnectionDetailViewModel
                        ResultChecks.throwOnFailure(result)
                        trip = result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                // The trip is loaded by the id from the summary of that first value.
                val id = (trip as TripDto).summary.id
                t.loadTrip(id)
                return Unit
            }
            25 -> {
                val t = owner as ConnectionDetailViewModel
                val open: Any?
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    open = result
                } else {
                    if (label == 0) {
                        ResultChecks.throwOnFailure(result)
                        val history = t.historyRepository
                        val tripId = captured as String
                        label = 1
                        val client = history.store
                        // The history entry is written on the IO dispatcher before the prompt
                        // check runs. Label 1 resumes after the write, label 2 after the check.
                        val dr = HistoryWriter(client, tripId, null, 2)
                        if (ContextSwitcher.withContext(Dispatchers.IO, dr, this) === suspended) return suspended
                    } else if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                    label = 2
                    open = ContextSwitcher.withContext(Dispatchers.IO, PromptCheck(t, null, 4), this)
                    if (open === suspended) return suspended
                }
                // A prompt request is posted only when the check returned true.
                if (open as Boolean) {
                    t.promptRequests.post(Unit)
                }
                return Unit
            }
            26 -> {
                val open: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val t = owner as ConnectionDetailViewModel
                        label = 1
                        open = ContextSwitcher.withContext(Dispatchers.IO, PromptCheck(t, null, 4), this)
                        if (open === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        open = result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val callback = captured as ResultCallback
                // The callback receives the raw prompt check result, whether true or false.
                callback.invoke(open as Boolean)
                return Unit
            }
            27 -> {
                val t = owner as TripDetailFragment
                val checked: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val viewModel = t.getDetailViewModel()
                        val hint = captured as TripItem
                        label = 1
                        // The hint check runs on the IO dispatcher. The views are read only after
                        // it returns.
                        checked = ContextSwitcher.withContext(Dispatchers.IO, HintCheck(viewModel, hint, null), this)
                        if (checked === suspended) return suspended
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        checked = result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        return null
                    }
                }
                val openNow = checked as Boolean
                val binding = t.binding
                val root: ConstraintLayout = (binding as TripDetailBinding).rootLayout
                val state = t.hintConfig.value as HintConfig
                val host = t.getHintHost()
                val context: Context = t.requireContext()
                HintPresenter.show(openNow, host, state, root, context)
                return Unit
            }
            28 -> {
                return when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Forwards the payload unchanged to function and returns its result.
                        val function = owner as Function2<Any?, Any?, Any?>
                        val payload = captured as Payload
                        label = 1
                        function.invoke(payload, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        null
                    }
                }
            }
            else -> {
                return when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val function = owner as Function2<Any?, Any?, Any?>
                        // Unwraps the Wrapper and passes only its value on.
                        val p = (captured as Wrapper).value
                        label = 1
                        function.invoke(p, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        result
                    }
                    else -> {
                        ErrorUtils.illegalState(RESUME_ERROR)
                        null
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Thrown when the resume point matches no step of the selected kind.
         */
        private const val RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine"
    }
}
