/*
 * Collects either the observer's event flow, with an EventCollector (kind 0), or its state flow,
 * with a StateCollector (any other kind).
 */
package com.cyletec

import kotlinx.coroutines.CoroutineScope

internal class SuspendTaskBlock(private val observer: FlowObserver, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> observer.source.events.collect(EventCollector(observer))
            else -> observer.source.state.collect(StateCollector(observer))
        }
    }
}
