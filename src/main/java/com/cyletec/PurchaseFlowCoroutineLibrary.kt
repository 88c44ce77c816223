package com.cyletec

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

/*
 * The library halves of PurchaseFlowCoroutine.kt (a copy of the Compose Recomposer's recomposition
 * runner, the start of an image loader's interceptor chain, the lifecycle-compose state collection,
 * the kotlinx latest-value collection and the consent SDK's concurrent group loading), moved out of it
 * as they stand; nothing in the tree calls them and the served libraries hold them, so this file stays
 * out of the build.
 */

internal suspend fun runNodeTask(source: SourceNode, config: NodeConfig, scheduler: NodeScheduler, dispatcher: NodeDispatcher, listener: NodeListener?): Any? {
    return NodeTask(source, config.settings.value, 0, source, scheduler, dispatcher, listener != null).run()
}

internal suspend fun runRecomposer(scope: CoroutineScope, recomposer: Recomposer, block: RecompositionBlock, frameClock: FrameClock) {
    val callingJob = scope.coroutineContext.job
    // The closed, shut-down and already-running checks and the claim of runnerJob share one lock,
    // so two callers cannot both start this recomposer.
    synchronized(recomposer.stateLock) {
        val closeCause = recomposer.closeCause
        if (closeCause != null) {
            throw closeCause
        }
        if (recomposer.state.value <= RecomposerState.ShuttingDown) {
            throw IllegalStateException("Recomposer shut down")
        }
        if (recomposer.runnerJob != null) {
            throw IllegalStateException("Recomposer already running")
        }
        recomposer.runnerJob = callingJob
        recomposer.deriveStateLocked()
    }
    val applyObserver = SnapshotApplyObserver(recomposer, 29)
    SnapshotRegistry.advance(SnapshotRegistry.defaultAction)
    synchronized(SnapshotRegistry.lock) {
        SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + applyObserver
    }
    val unregisterApplyObserver = ObserverHandle(applyObserver)
    // Mark this recomposer as running.
    val info = recomposer.recomposerInfo
    // Lock-free update: retry until the compare-and-set succeeds or the set already holds info, so
    // concurrent registrations are not lost.
    while (true) {
        val old = Recomposer.runningRecomposers.value
        val new = old.adding(info)
        if (old === new || Recomposer.runningRecomposers.compareAndSet(old, new)) break
    }
    try {
        val compositions = synchronized(recomposer.stateLock) {
            recomposer.knownCompositions()
        }
        // Every known composition is invalidated before the block runs, so changes made while no
        // runner was active get recomposed.
        for (index in 0 until compositions.size) {
            compositions[index].invalidateAll()
        }
        coroutineScope(ScopedBlock(block, frameClock, null, 22))
    } finally {
        unregisterApplyObserver.dispose()
        synchronized(recomposer.stateLock) {
            // runnerJob is cleared only if it still belongs to this call, so another runner that
            // took over is kept.
            if (recomposer.runnerJob === callingJob) {
                recomposer.runnerJob = null
            }
            recomposer.deriveStateLocked()
        }
        // Remove this recomposer from the running ones.
        while (true) {
            val old = Recomposer.runningRecomposers.value
            val new = old.removing(info)
            if (old === new || Recomposer.runningRecomposers.compareAndSet(old, new)) break
        }
    }
}

internal suspend fun collectIntoState(producer: StateProducer, lifecycle: ScreenLifecycle, minActiveState: ActiveState, context: CoroutineContext, flow: Flow<Any?>) {
    repeatWhileInState(lifecycle, minActiveState, ScopedBlock(context, flow, producer, null, 3))
}

internal suspend fun collectLatestValues(flow: Flow<Any?>, emitted: BooleanHolder, scope: EmissionScope, target: EmissionTarget, pending: ObjectHolder) {
    flow.collect(LatestValueCollector(emitted, scope, target, pending))
}

internal suspend fun handleReceivedValue(result: ReceiveResult, runningJob: ObjectHolder, pending: ObjectHolder, scope: EmissionScope, emitted: BooleanHolder) {
    (runningJob.value as EmissionScope?)?.cancel(null)
    val received = result.valueOrNull() as PendingValue?
    if (received == null) {
        pending.value = EmptyValue
    } else {
        pending.value = received
        scope.downstream.emit(received.value)
        emitted.value = true
    }
}

internal suspend fun loadConsentGroups(scope: CoroutineScope, groupIds: List<String>, helper: com.lansano.otpublishers.headless.Internal.Helper.e, key: String, sdk: OTPublishersHeadlessSDK): List<Any?> {
    // All groups load concurrently; results keep the order of groupIds, and one failure fails the
    // whole call.
    return groupIds.map { groupId ->
        scope.async(block = ConsentGroupTask(sdk, helper, groupId, key, null))
    }.awaitAll()
}
