package com.cyletec

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Mode 0 forwards events from the holder until a stop or cancel event arrives;
// mode 1 waits for start events and runs mode 0 under the slide state's lock.
internal class FetchPagesContinuation(private val mode: Int, private val manager: SlideView, private val initialResult: IntHolder2? = null) {
    suspend fun invoke(receiver: Any?) {
        when (mode) {
            0 -> invokeFirst(receiver as BooleanCallback)
            else -> invokeSecond(receiver as CoroutineScope)
        }
    }

    // Passes delta events to the callback until a stop or cancel event is held
    private suspend fun invokeFirst(callback: BooleanCallback) {
        // Mode 0 needs a holder already filled. Mode 1 passes one whose value is the start event,
        // so that event is handled before any receive.
        val holder = initialResult!!
        while (true) {
            when (val event = holder.value) {
                is SlideStopEvent -> return
                is SlideCancelEvent -> return
                is DurationHolder -> callback.invoke(event)
                else -> {}
            }
            val channel = manager.eventChannel
            holder.value = if (channel != null) ChannelHandle.receive(channel) as SlideEvent? else null
        }
    }

    // Waits for a start event, forwards the following events, then reports how the sequence ended
    private suspend fun invokeSecond(receiver: CoroutineScope) {
        while (ScopeFactory.isActive(receiver)) {
            val newHolder = IntHolder2()
            val channel = manager.eventChannel
            newHolder.value = if (channel != null) ChannelHandle.receive(channel) as SlideEvent? else null
            // Anything other than a start event is dropped, and the loop waits for the next event.
            val startEvent = newHolder.value as? DurationHolder2 ?: continue
            SlideView.setPendingState(manager, startEvent)
            try {
                val forward = FetchPagesContinuation(0, manager, newHolder)
                val slideState = manager.slideState
                val dragBlock = SlideDragBlock(forward, manager, null)
                ScopeFactory.runInScope(LockedMutationBlock(SlidePriority.Default, slideState.lock, StateDragBlock(slideState, dragBlock, null, 10), null, 2))
                // Mode 0 returns with the ending event still in the shared holder, so it tells
                // stop from cancel here.
                when (val lastEvent = newHolder.value) {
                    is SlideStopEvent -> SlideView.dispatchScrollOffset(manager, lastEvent)
                    is SlideCancelEvent -> SlideView.dispatchPendingState(manager)
                    else -> {}
                }
            } catch (e: CancellationException) {
                // Cancellation is reported like a cancel event, then the loop goes on while the
                // scope is active.
                SlideView.dispatchPendingState(manager)
            }
        }
    }
}
