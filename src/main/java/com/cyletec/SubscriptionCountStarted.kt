/*
 * Holds a packed Long state and lets fetch suspend until that state is no longer active, then
 * turns the state into a start and stop range. updateSubscribers stores each new state; when
 * SubscriptionCount reports it inactive, it resumes every waiting continuation. While suspended,
 * fetch is registered in resumeWaiters and removes itself in finally, whether it was resumed or
 * canceled. The state's low and high parts become the two bounds, and Int.MAX_VALUE stands for no
 * bound.
 */
package com.cyletec

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SubscriptionCountStarted : SuspendProvider, StartedSource {
    @JvmField
    var state: Long = 0L

    @JvmField
    var resumeWaiters: ArrayList<Continuation<Unit>> = arrayListOf()

    override suspend fun fetch(): SubscriptionCountRange {
        if (SubscriptionCount.isActive(state)) {
            // Suspend until updateSubscribers receives a state that is no longer active.
            var waiter: CancellableContinuation<Unit>? = null
            try {
                suspendCancellableCoroutine<Unit> {
                    waiter = it
                    resumeWaiters.add(it)
                }
            } finally {
                // Removing the waiter in finally covers cancellation; after a normal resume the
                // waiter is already out of the current list, so this removal does nothing.
                resumeWaiters.remove(waiter)
            }
        }

        val current = state
        val lowBits = SubscriptionCount.lowBits(current)
        // Example: lowBits 5 yields Bound(5) after validation, while lowBits Int.MAX_VALUE yields
        // Unbounded.NONE.
        val startBound: BoundValue = if (lowBits != Int.MAX_VALUE) {
            BoundCheck.validate(lowBits)
            Bound(lowBits)
        } else {
            Unbounded.NONE
        }
        val highBits = SubscriptionCount.highBits(current)
        val stopBound: BoundValue = if (highBits != Int.MAX_VALUE) {
            BoundCheck.validate(highBits)
            Bound(highBits)
        } else {
            Unbounded.NONE
        }

        return SubscriptionCountRange(startBound, stopBound)
    }

    fun collectSubscriptionRange(bs: BoundsSource, sr: LookupSource, default: Long): AsSource {
        // The state is updated before measuring, so any suspended fetch may already be resumed
        // when layout runs.
        updateSubscribers(default)
        val measured = sr.measure(default)
        return bs.layout(measured.width, measured.height, emptyMap(), PlacementAction(measured, 3))
    }

    fun updateSubscribers(newCount: Long) {
        state = newCount
        if (!SubscriptionCount.isActive(newCount)) {
            val danglingWaiters = resumeWaiters
            if (danglingWaiters.isNotEmpty()) {
                resumeWaiters = arrayListOf()
                for (w in danglingWaiters) {
                    w.resume(Unit)
                }
            }
        }
    }
}
