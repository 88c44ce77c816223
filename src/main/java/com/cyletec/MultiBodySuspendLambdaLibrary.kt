@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cyletec
import androidx.work.Logger as WorkLogger

import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.Intent
import android.net.NetworkRequest
import androidx.work.NetworkType
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import ch.datatrans.payment.paymentmethods.Card
import ch.sbb.mobile.android.vnext.common.dto.DifferentiatedMarketingPermissionDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodInitDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodRequestDto
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodsDto
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.ticketing.guestpurchase.GuestUserData
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.ParkAndRailViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PaymentProcessViewModel
import ch.sbb.spc.SwissPassLoginClient
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * The library half of MultiBodySuspendLambda (kinds 2, 3 and 28, kotlinx.coroutines flow and channel-flow
 * collection; kind 6, the Compose global snapshot apply notifier; kind 10, the concurrent-futures completer
 * of a suspend block; kind 12, the ads measurement source registration; kind 13, the Room invalidation
 * refresh; kind 14, the DataStore file-change flow; kind 15, the work-runtime network constraint flow;
 * kinds 25 and 26, the Compose scrolling logic), moved out of it as it stands; and the app kinds that no file
 * of the tree builds (0, 1, 4, 5, 7, 8, 9, 16 to 19, 21 to 23, 27, and 29, the former else branch). Nothing
 * builds these kinds, so this file stays out of the build.
 */
class MultiBodySuspendLambdaLibrary(
    @JvmField var receiver: Any?,
    @JvmField var firstArg: Any?,
    @JvmField val input: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 means not yet started, and each suspension sets it
     * before suspending. A resume with a label a body does not expect throws
     * IllegalStateException.
     */
    @JvmField
    var label = 0

    constructor(firstArg: Any?, input: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, firstArg, input, completion, caseIndex)

    constructor(input: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, null, input, completion, caseIndex)

    /**
     * Builds a fresh instance so that each call runs with its own label from 0. For cases 1, 2,
     * 10, 15, 21, 22, 24, 25, 26 and 28 the lambda argument becomes the receiver, and for case 14
     * it becomes firstArg. All other cases copy the captured fields and ignore the argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        val created = when (caseIndex) {
            2 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 2).also { it.receiver = value }
            3 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 3)
            6 -> MultiBodySuspendLambdaLibrary(input, next, 6)
            10 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 10).also { it.receiver = value }
            12 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 12)
            13 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 13)
            14 -> MultiBodySuspendLambdaLibrary(input, next, 14).also { it.firstArg = value }
            15 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 15).also { it.receiver = value }
            25 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 25).also { it.receiver = value }
            26 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 26).also { it.receiver = value }
            28 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 28).also { it.receiver = value }
            0 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 0)
            1 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 1).also { it.receiver = value }
            4 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 4)
            5 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 5)
            7 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 7)
            8 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 8)
            9 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 9)
            16 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 16)
            17 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 17)
            18 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 18)
            19 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 19)
            21 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 21).also { it.receiver = value }
            22 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 22).also { it.receiver = value }
            23 -> MultiBodySuspendLambdaLibrary(input, next, 23)
            27 -> MultiBodySuspendLambdaLibrary(firstArg, input, next, 27)
            29 -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, 29)
            else -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, caseIndex)
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiBodySuspendLambdaLibrary).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            // Kind 11, moved from MultiBodySuspendLambda.
            11 -> {
                val state: MutableState
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        state = firstArg as StateHolder
                        val data = ((input as SettingsProvider).storeLazy.getValue() as PreferenceStore).getData()
                        receiver = state
                        label = 1
                        // Only the first emitted value is taken, and the state is kept in receiver
                        // across the suspension.
                        value = FlowOperators.first(data, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        state = receiver as StateHolder
                        value = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                state.setValue(value)
                Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if ((firstArg as FlowSource).produceInto(receiver as Scope, input as FlowTarget, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                val self = input as FlowSink
                val collector = firstArg as DataFlow
                val ctx = receiver as ScopeContext
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Same split as in collectInContext: collect directly for the empty
                        // context, otherwise switch context around the forwarding.
                        if (ctx == EmptyScopeContext.INSTANCE) {
                            label = 1
                            if (collector.collect(FlowSinkAdapter(self, 0), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            label = 2
                            if (CoroutineBuilders.withContext(ctx, FlowForwardLambda(collector, self, null, 0), this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            6 -> {
                val channel: ReceiveSide
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        channel = input as EventChannel
                    }
                    1 -> channel = receiver as ReceiveSide
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val cursor: ChannelCursor
                    var hasNext: Any?
                    if (label == 0) {
                        cursor = ChannelCursor(input as EventChannel)
                        // Locals do not survive a suspension, so channel and cursor are parked in
                        // the fields and read back under label 1.
                        receiver = channel
                        firstArg = cursor
                        label = 1
                        hasNext = cursor.moveNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        cursor = firstArg as ChannelCursor
                        hasNext = result.getOrThrow()
                    }
                    // Each element only triggers a check; its value is never used. The flag is
                    // reset first, so a new notification can be scheduled while this one is
                    // handled.
                    while (hasNext as Boolean) {
                        cursor.current()
                        ApplyNotifier.scheduled.set(false)
                        // The modified set is read under the snapshot lock, and the advance runs
                        // outside it. The global snapshot is only advanced when something was
                        // actually modified.
                        val pending = synchronized(SnapshotState.lock) {
                            val modified = SnapshotState.globalSnapshot.modified
                            modified != null && modified.hasEntries()
                        }
                        if (pending) {
                            SnapshotState.advanceGlobal()
                        }
                        receiver = channel
                        firstArg = cursor
                        label = 1
                        hasNext = cursor.moveNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // cancel the consumed channel with the failure as cause, then rethrow
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.cancel(cause)
                    throw e
                }
                // On normal completion the channel is still cancelled, with no cause, so its
                // producer stops once the loop ends.
                channel.cancel(null)
                Unit
            }
            10 -> {
                val completer = input as FutureCompleter
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val value: Any?
                    if (label == 0) {
                        val block = firstArg as Function2<Any?, Any?, Any?>
                        label = 1
                        value = block.invoke(receiver, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        value = result.getOrThrow()
                    }
                    completer.set(value)
                } catch (e: CancellationException) {
                    // release the completer's references once its future is cancelled
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } catch (e: Throwable) {
                    // Any other failure of the block is delivered through the future rather than
                    // thrown to the caller.
                    completer.setException(e)
                }
                Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if ((receiver as MeasurementApi).manager.registerSource(firstArg as Uri, input as InputEvent, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            13 -> {
                val self = input as TableInvalidationTracker
                val tables: Set<String>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val names = firstArg as Array<String>
                        // Duplicate names collapse into the set before the refresh and before
                        // matching.
                        tables = setOf(*names)
                        receiver = tables
                        label = 1
                        if (self.triggerSync.refresh(tables, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        tables = receiver as Set<String>
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val registry = self.observerRegistry
                // The observers are copied under the lock, and callbacks then run on the copy
                // without holding it.
                val entries = registry.lock.withLock { registry.observers.values.toList() }
                for (entry in entries as List<ObserverEntry>) {
                    // Remote observers are skipped here and get no callback from this refresh.
                    if (!entry.observer.isRemote()) {
                        val tableNames = entry.tableNames
                        var invalidated: Set<String> = emptySet()
                        // Names are matched case-insensitively. An observer with no tables is
                        // never invalidated. With one table, its prepared single-name set is
                        // passed. With several, only the observer's own spellings of the matched
                        // names are passed, for example tables {"USER"} against names ["user",
                        // "order"] gives {"user"}.
                        when (tableNames.size) {
                            0 -> {}
                            1 -> if (tables.any { it.equals(tableNames[0], ignoreCase = true) }) {
                                invalidated = entry.singleTableSet
                            }
                            else -> invalidated = buildSet {
                                for (table in tables) {
                                    for (name in tableNames) {
                                        if (name.equals(table, ignoreCase = true)) {
                                            add(name)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (invalidated.isNotEmpty()) {
                            entry.observer.onInvalidated(invalidated)
                        }
                    }
                }
                Unit
            }
            14 -> {
                val sink: ProducerSink
                val removal: MultiBodyAction
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        sink = firstArg as ProducerSink
                        val file = input as File
                        val listener = MultiBodyCallback(3, file, sink)
                        // Observers are keyed by the canonical parent directory, so different
                        // paths to the same directory share one watcher.
                        val path = file.parentFile!!.canonicalFile.path
                        synchronized(DirectoryObserver.LOCK) {
                            val observers = DirectoryObserver.observers
                            var existing = observers[path]
                            if (existing == null) {
                                existing = DirectoryObserver(path)
                                observers[path] = existing
                            }
                            val observer = existing as DirectoryObserver
                            observer.listeners.add(listener)
                            // Watching starts only when the first listener is added, and later
                            // listeners reuse the running watcher.
                            if (observer.listeners.size == 1) {
                                observer.startWatching()
                            }
                        }
                        removal = MultiBodyAction(1, path, listener)
                        firstArg = sink
                        receiver = removal
                        label = 1
                        // An initial Unit is sent so a collector gets one emission before any file
                        // change.
                        if (sink.channel.send(this, Unit) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        removal = receiver as MultiBodyAction
                        sink = firstArg as ProducerSink
                        result.getOrThrow()
                    }
                    // Resumed after awaitClose; nothing remains to do.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val onClose = AwaitCloseCallback(removal, 6)
                // The fields are cleared before the final suspension so the instance does not keep
                // the sink or the removal alive while waiting. The removal action runs when the
                // channel closes.
                firstArg = null
                receiver = null
                label = 2
                if (ProducerSupport.awaitClose(sink, onClose, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val self = receiver as ProducerSink
                        val constraints = firstArg as WorkConstraints
                        var request: NetworkRequest? = constraints.requiredNetworkRequest()
                        if (request == null) {
                            val type = constraints.requiredNetworkType
                            if (type == NetworkType.NOT_REQUIRED) {
                                request = null
                            } else {
                                // internet + validated, excluding VPN-only and restricted networks
                                var builder = NetworkRequest.Builder().addCapability(12)
                                    .addCapability(16).removeCapability(15).removeCapability(13)
                                // On API 30 and later a temporarily unmetered requirement gets its
                                // own capability. Otherwise each remaining type adds one
                                // constraint to the base request, and any other type adds nothing.
                                if (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED) {
                                    request = builder.addCapability(25).build()
                                } else {
                                    when (type) {
                                        NetworkType.METERED -> builder = builder.addTransportType(0)
                                        NetworkType.UNMETERED -> builder = builder.addCapability(11)
                                        NetworkType.NOT_ROAMING -> builder = builder.addCapability(18)
                                        else -> {}
                                    }
                                    request = builder.build()
                                }
                            }
                        }
                        // No network requirement means there is nothing to observe, so the channel
                        // is closed at once and the body ends.
                        if (request == null) {
                            self.close(null)
                            return Unit
                        }
                        val controller = input as NetworkStateController
                        // The timeout job is started before the callback is registered and is
                        // handed to the state callback below.
                        val job = CoroutineBuilders.launch(self, null, null, NetworkTimeoutLambda(controller, self, null, 17), 3)
                        val onConstraintState = MultiBodyCallback(4, job, self)
                        val unregister: Function0<*>
                        if (Build.VERSION.SDK_INT >= 30) {
                            val callback = SharedNetworkCallback.INSTANCE
                            val connectivityManager = (input as NetworkStateController).connectivityManager
                            synchronized(SharedNetworkCallback.lock) {
                                val requests = SharedNetworkCallback.requests
                                // On API 30 and later one default-network callback is shared by
                                // all requests. It is registered only when the first request is
                                // added.
                                val wasEmpty = requests.isEmpty()
                                requests.put(onConstraintState, request)
                                if (wasEmpty) {
                                    WorkLogger.get()
                                    connectivityManager.registerDefaultNetworkCallback(callback)
                                } else if (SharedNetworkCallback.callbackRegistered && SharedNetworkCallback.currentNetwork != null) {
                                    WorkLogger.get()
                                    onConstraintState.invoke(
                                        if (SharedNetworkCallback.matches(request, SharedNetworkCallback.capabilities)) ConstraintsMet.INSTANCE
                                        else ConstraintsNotMet(7)
                                    )
                                }
                            }
                            unregister = MultiBodyCleanup(25, onConstraintState, connectivityManager)
                        } else {
                            val connectivityManager = (input as NetworkStateController).connectivityManager
                            val callback = NetworkRequestCallback(onConstraintState)
                            val registered = Ref.BooleanRef()
                            try {
                                WorkLogger.get()
                                connectivityManager.registerNetworkCallback(request, callback)
                                registered.element = true
                            } catch (e: RuntimeException) {
                                // Only a TooManyRequestsException is absorbed, matched by class
                                // name, and then reported as constraints not met. Any other
                                // runtime error is rethrown.
                                if (!e.javaClass.name.endsWith("TooManyRequestsException", false)) {
                                    throw e
                                }
                                WorkLogger.get()
                                onConstraintState.invoke(ConstraintsNotMet(7))
                            }
                            // registered stays false when registration failed, and it is handed to
                            // the cleanup together with the callback.
                            unregister = MultiBodyFunction(registered, connectivityManager, callback, 15)
                        }
                        label = 1
                        // The callback stays in place until the channel closes, and then the
                        // unregister action runs.
                        if (ProducerSupport.awaitClose(self, CloseAction(5, unregister), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            25 -> invokeWithHandler(result)
            26 -> invokeInScope(result)
            28 -> collectInContext(result)
            0 -> {
                val option = firstArg as UpgradeOption
                val sheet = receiver as TravelClassSheet
                val upgradeId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        upgradeId = TravelClassSheet.loadUpgradeId(sheet, option, this)
                        if (upgradeId === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> upgradeId = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val id = upgradeId as String?
                if (id != null) {
                    TravelClassSheet.showUpgrade(sheet, option.displayName(), MultiBodyFunction(sheet, id, input as TravelClass, 12))
                }
                Unit
            }
            1 -> {
                val loaded: Any?
                if (label == 0) {
                    result.getOrThrow()
                    val ctx = firstArg as Context
                    val id = input as String
                    loaded = try {
                        val source = CommutingRouteSource(0, ctx)
                        // The argument is no longer needed, so it is cleared before the
                        // suspension.
                        receiver = null
                        label = 1
                        CoroutineBuilders.withContext(Dispatchers.IO, CommutingRouteLambda(source, id, null, 1), this)
                    } catch (e: Throwable) {
                        return false
                    }
                    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else if (label == 1) {
                    loaded = try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        return false
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A route that is not paused gives true. A failed load or a result of another type
                // gives false.
                try {
                    val rc = loaded as CommutingRouteDto;
                    !rc.paused
                } catch (e: Throwable) {
                    false
                }
            }
            4 -> {
                val event = firstArg
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Only an event equal to the filter key is forwarded. Any other event
                        // completes without sending.
                        if ((receiver as KeyFilter).key == event) {
                            label = 1
                            if ((input as ProducerSink).channel.send(this, event) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if ((receiver as EventHandler).handle(firstArg as UiEvent, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (input as Disposable?)?.dispose()
                Unit
            }
            7 -> {
                val owner = receiver as PaymentProcessViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The guest data has to be set before the setup runs on the IO dispatcher,
                        // and completion is signalled only after that setup returned.
                        owner.purchaseData.guestUserData = firstArg as GuestUserData
                        label = 1
                        if (CoroutineBuilders.withContext(Dispatchers.IO, PaymentSetupLambda(owner, input as Context, null, 5), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                owner.completedEvents.emit(Unit)
                Unit
            }
            8 -> {
                val outer = firstArg as TravelcardListViewModel
                val cards = outer.travelcards
                val cardId = receiver as Long?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With no id the card exists only in memory, so it is dropped by
                        // identifier without touching the database.
                        if (cardId == null) {
                            val identifier = input as String
                            // Compare-and-set loop: when another writer replaced the list between
                            // read and set, the removal is redone on the newer list. A missing
                            // identifier removes nothing and still sets a copy.
                            do {
                                val current = cards.getValue()
                                val list = (current as List<Any?>).toMutableList()
                                val match = current.firstOrNull { (it as InternationalTravelcardModel).identifier == identifier }
                                list.remove(match)
                            } while (!cards.compareAndSet(current, list))
                            return Unit
                        }
                        val database = requireNotNull(outer.database)
                        label = 1
                        if (CoroutineBuilders.withContext(Dispatchers.IO, TravelcardDeleteLambda(database, cardId, null, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs only after the database delete returned. A failing delete throws before
                // this point, so the list keeps the card.
                do {
                    val current = cards.getValue()
                    val list = (current as List<Any?>).toMutableList()
                    val match = current.firstOrNull { (it as InternationalTravelcardModel).id == cardId }
                    list.remove(match)
                } while (!cards.compareAndSet(current, list))
                Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val store = (receiver as PreferenceRepository).store
                        val transform = MultiBodyTransformLambda(firstArg as PreferenceEntry, input as Long?, null, 18)
                        label = 1
                        // The update's return value is the result of this branch, so
                        // COROUTINE_SUSPENDED passes up without an explicit check.
                        store.update(StoreUpdateLambda(transform, null, 1), this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            16 -> {
                val rows: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val database = receiver as LocalDatabase
                        val contractId = firstArg as String
                        val positionId = input as String?
                        val args = arrayOf(contractId, positionId ?: "")
                        val mapper = RowMapperLambda(2, null, 9)
                        label = 1
                        rows = DatabaseQueries.query(database, null, "contract_id = ? AND position_id = ?", args, 1, null, mapper, this, 17)
                        if (rows === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> rows = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (rows as List<*>).firstOrNull()
            }
            17 -> {
                val activity = firstArg as WebLinkActivity
                val self = receiver as LinkClickHandler
                var link = input as String
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        ViewExtensions.setVisible(self.progressIndicator, true, 0, false, 6)
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val resolved: Any?
                    if (label == 0) {
                        val resolver = activity.linkResolver.getValue() as LinkResolver
                        label = 1
                        resolved = resolver.resolve(link, this)
                        if (resolved === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        resolved = result.getOrThrow()
                    }
                    val resolvedLink = resolved as String?
                    if (resolvedLink != null) {
                        link = resolvedLink
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // keep the unresolved link
                }
                // The progress indicator is hidden on both paths, since every Exception from
                // resolving other than cancellation is caught above.
                ViewExtensions.setVisible(self.progressIndicator, false, 0, false, 6)
                val urlLogic = link.trim().replace("\"", "", false)
                val uri = Uri.parse(if (!urlLogic.contains("://", false)) "http://" + urlLogic else urlLogic)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                Unit
            }
            18 -> {
                val confirmedPermissions = input as ArrayList<*>
                val self = firstArg as MarketingPermissionsViewModel
                val uiState = self.uiState
                val previousPermissions: List<*>?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val current = self.uiStateSource.flow.getValue()!!
                        previousPermissions = (current as PermissionsUiState).permissions
                        // The confirmed choices are shown at once with the loading flag set,
                        // before the server confirms them.
                        uiState.updateState(null, PermissionsUiState(confirmedPermissions, true))
                    }
                    1 -> previousPermissions = receiver as List<*>?
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (label == 0) {
                        val permissions = confirmedPermissions.map { confirmed ->
                            val cast = confirmed as MarketingPermissionChoice
                            DifferentiatedMarketingPermissionDto(cast.category, cast.granted)
                        }
                        val dto = PurchasePreconditionsUpdateDto(permissions, null)
                        // The previous permissions are kept in receiver across the suspension, so
                        // a failure can restore them.
                        receiver = previousPermissions
                        label = 1
                        if (self.userRepository.updatePurchasePreconditions(dto, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        result.getOrThrow()
                    }
                    // The choices are cached and shown as final only after the update returned
                    // without an exception.
                    self.permissionCache.saveConfirmed(confirmedPermissions)
                    uiState.updateState(null, PermissionsUiState(confirmedPermissions, false))
                } catch (e: Exception) {
                    self.errorEvents.send(ErrorMapper.from(e))
                    // On failure the UI returns to the permissions from before, and the error is
                    // sent as an event.
                    uiState.updateState(null, PermissionsUiState(previousPermissions, false))
                }
                Unit
            }
            19 -> {
                val self = firstArg as ParkAndRailViewModel
                val loading = self.loading
                // Starts as passed and is only replaced when payment is not ready or a step fails.
                var outcome: PaymentCheckOutcome = PaymentCheckPassed.INSTANCE
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        loading.updateState(null, true)
                    }
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val methods: PaymentMethodsDto
                    val readyToPay: Any?
                    if (label == 2) {
                        methods = receiver as PaymentMethodsDto
                        readyToPay = result.getOrThrow()
                    } else {
                        val preferredPaymentMethodsResult: Any?
                        if (label == 0) {
                            label = 1
                            preferredPaymentMethodsResult = UserRepository.loadPaymentMethods(self.userRepository, false, null, this, 2)
                            if (preferredPaymentMethodsResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            preferredPaymentMethodsResult = result.getOrThrow()
                        }
                        methods = preferredPaymentMethodsResult as PaymentMethodsDto
                        // The loaded methods are stored and the payment state refreshed before the
                        // readiness check, including when that check is skipped.
                        self.paymentMethodStore.update(methods)
                        self.refreshPaymentState()
                        // With items in the basket, readiness is taken as true and the device
                        // check does not run.
                        if ((self.basketState.flow.getValue() as BasketState).itemCount > 0) {
                            // the basket already holds items, no further check needed
                            readyToPay = true
                        } else {
                            // Kept in receiver because the selection fallback below still needs
                            // the methods after the readiness check resumes.
                            receiver = methods
                            label = 2
                            readyToPay = PaymentAvailability.isReadyToPay(input as Context, this)
                            if (readyToPay === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    if (!(readyToPay as Boolean)) {
                        outcome = PaymentMethodSelectionRequired(PaymentMethodsDto.allowedPaymentMethods(methods, false, 3))
                    }
                } catch (e: Exception) {
                    outcome = PaymentCheckFailed(ErrorMapper.from(e))
                }
                // Loading is cleared whether the check passed or an exception was caught, and then
                // exactly one outcome is emitted.
                loading.updateState(null, false)
                self.paymentCheckEvents.emit(outcome)
                Unit
            }
            21 -> {
                val state = input as LoadKey
                val self = firstArg as SharedLoader
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = CoroutineBuilders.async(
                            receiver as Scope,
                            self.config.context.getValue() as ScopeContext,
                            null,
                            SharedLoadLambda(self, state, null, 1),
                            2
                        )
                        // The async job is registered for this key first, and the handle returned
                        // by the cache is what gets awaited.
                        val pending = DeferredCache.register(state, job).handle()
                        label = 1
                        // As in case 9, the await result is returned directly, which also passes
                        // COROUTINE_SUSPENDED up.
                        pending.await(this)
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            22 -> runAction(result)
            23 -> checkSingleActiveTicket(result)
            27 -> applyFavoriteAction(result)
            29 -> {
                val authResult: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        authResult = (receiver as SwissPassLoginClient).requestAuthentication(firstArg as AuthenticationRequest, input as String, this)
                        if (authResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> authResult = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                authResult as AuthenticationResult
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun invokeWithHandler(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val block = firstArg as ScrollBlock
                val handler = MultiBodyCallback(21, receiver, input)
                label = 1
                if (block.invoke(handler, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun invokeInScope(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val logic = firstArg as ScrollLogic
                logic.outerScope = receiver as OuterScrollScope
                val block = input as Function2<Any?, Any?, Any?>
                label = 1
                if (block.invoke(logic.nestedScope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun collectInContext(result: Result<Any?>): Any? {
        val flow = input as DataFlow
        val ctx = firstArg as ScopeContext
        when (label) {
            0 -> {
                result.getOrThrow()
                val sink = receiver as FlowSink
                // With an empty context the flow is collected in place. Any other context switches
                // to it first.
                if (ctx == EmptyScopeContext.INSTANCE) {
                    label = 1
                    if (flow.collect(FlowSinkAdapter(sink, 2), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                } else {
                    label = 2
                    if (CoroutineBuilders.withContext(ctx, FlowForwardLambda(flow, sink, null, 1), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1, 2 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun runAction(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if ((firstArg as ActionDispatcher).dispatch(receiver as Scope, input as Action, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun checkSingleActiveTicket(result: Result<Any?>): Any? {
        val self = input as TicketRefundViewModel
        val state = self.refundState
        val sameTicketGroupIds: Set<Any?>
        val ticketGroup: TicketGroup
        val activeTicketsResult: Any?
        if (label == 2) {
            sameTicketGroupIds = firstArg as Set<Any?>
            ticketGroup = receiver as TicketGroup
            activeTicketsResult = result.getOrThrow()
        } else {
            val loaded: Any?
            when (label) {
                0 -> {
                    result.getOrThrow()
                    state.updateState(null, RefundCheckLoading.INSTANCE)
                    val ticketId = self.ticket.id
                    label = 1
                    loaded = CoroutineBuilders.withContext(Dispatchers.IO, TicketGroupLambda(self.ticketGroups, ticketId, null, 0), this)
                    if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> loaded = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val loadedGroup = loaded as TicketGroup?
            val loadedIds = loadedGroup?.ticketIds
            // A missing group or missing id set means no refund check is possible, and the result
            // is reported as not allowed.
            if (loadedGroup == null || loadedIds == null) {
                state.updateState(null, RefundCheckResult(false))
                return Unit
            }
            ticketGroup = loadedGroup
            sameTicketGroupIds = loadedIds as Set<Any?>
            // Group and ids are stored in the fields because they are needed after the active
            // tickets load resumes.
            receiver = ticketGroup
            firstArg = sameTicketGroupIds
            label = 2
            activeTicketsResult = self.activeTickets.load(this)
            if (activeTicketsResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        val count = (activeTicketsResult as List<TicketDto>).count {
            it.ticketId in sameTicketGroupIds && it.refundState == RefundState.NORMAL
        }
        // Allowed only when exactly one active ticket of the group is in NORMAL refund state.
        // Zero, or two or more, gives not allowed, and the group id is then not recorded.
        if (count == 1) {
            self.ticketGroupId = ticketGroup.groupId
            state.updateState(null, RefundCheckResult(true))
        } else {
            state.updateState(null, RefundCheckResult(false))
        }
        return Unit
    }

    private fun applyFavoriteAction(result: Result<Any?>): Any? {
        val action = firstArg as FavoriteAction
        val controller = input as FavoritePlacesController
        val recentPlaces = controller.recentPlaces
        val favoritePlaces = controller.favoritePlaces
        val database = controller.database
        if (label == 0) {
            result.getOrThrow()
        } else if (label != 1 && label != 2 && label != 3) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val place: Place
            if (label == 0) {
                place = action.targetPlace()
                // The place is stored in receiver so that it is still available after the database
                // call resumes.
                receiver = place
                // The chosen label records the kind of action, and after the database write it
                // selects which lists change.
                when (action) {
                    is RemoveFavorite -> {
                        label = 1
                        if (database.setFavorite(place, false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    is AddFavorite -> {
                        label = 2
                        if (database.setFavorite(place, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    is AddSuggestedFavorite -> {
                        label = 3
                        if (database.setFavorite(place, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                place = receiver as Place
                result.getOrThrow()
            }
            // The lists are changed only after the database write succeeded. The place moves to
            // the front of its new list.
            when (label) {
                1 -> {
                    favoritePlaces.remove(place)
                    recentPlaces.add(0, place)
                }
                2 -> {
                    recentPlaces.remove(place)
                    favoritePlaces.add(0, place)
                }
                else -> {
                    controller.suggestedPlaces.remove(place)
                    favoritePlaces.add(0, place)
                }
            }
            controller.refresh()
        } catch (e: Exception) {
            FavoritePlacesController.TAG
            e.message
        }
        return Unit
    }
}
