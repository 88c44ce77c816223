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
 * kinds 25 and 26, the Compose scrolling logic), moved out of it as it stands; nothing in the app builds
 * these kinds, so this file stays out of the build.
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
            else -> MultiBodySuspendLambdaLibrary(receiver, firstArg, input, next, caseIndex)
        }
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as MultiBodySuspendLambdaLibrary).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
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
}
