package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in written from its callers (LifecycleRepeater's repeated modes): hands every collected
 * value to [block], a suspending (value, continuation) function; [tag] is the repeater's mode.
 */
class BlockCollector(
    @JvmField val tag: Int,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> block.invoke(value, continuation) }
    }
}
