/*
 * Pairs each collected value with delayMillis in an IndexedValue, sends it to the channel handle,
 * then yields.
 */
package com.cyletec

import kotlinx.coroutines.flow.FlowCollector

class DelayedValueEmitter(
    private val source: ChannelHandle,
    private val delayMillis: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        source.send(IndexedValue(delayMillis, value))
        // Lets other coroutines run between emissions
        MathRound.yieldNow()
    }
}
