package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Stand-in written from its callers (LifecycleRepeater's state machine): the flow terminal calls
 * made from a state machine, which passes itself as the continuation and gets
 * COROUTINE_SUSPENDED or the result.
 */
object FlowTerminals {

    @JvmStatic
    fun firstOrNull(flow: Flow<*>, completion: Continuation<*>): Any? {
        val call: suspend () -> Any? = { flow.firstOrNull() }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    @JvmStatic
    fun collect(flow: Flow<*>, collector: FlowCollector<*>, completion: Continuation<*>): Any? {
        val call: suspend () -> Any? = { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}

/** [Flow.collect] called from a state machine with the machine as the continuation. */
fun Flow<*>.collect(collector: FlowCollector<*>, completion: Continuation<*>): Any? =
    FlowTerminals.collect(this, collector, completion)
