/*
 * Any index above zero emits START at once. Otherwise it waits startDelay, emits STOP and waits
 * stopDelay only when that is positive, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
package com.cyletec

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FlowStartStopDelayer(
    private val owner: StartStopDelays
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        index: Int
    ) {
        if (index > 0) {
            collector.emit(SharingCommand.START)
            return
        }

        delay(owner.startDelay)

        if (owner.stopDelay > 0L) {
            collector.emit(SharingCommand.STOP)
            delay(owner.stopDelay)
        }

        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
