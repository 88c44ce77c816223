@file:Suppress("UNCHECKED_CAST")

package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * Stand-in written from its callers: kotlinx.coroutines flow operators in the static form the
 * callers use (flow first). A block or transform passed as a decompiled suspend-lambda object (a
 * FunctionN whose last argument is the continuation) is invoked as the suspend function it is.
 */
object FlowOps {

    @JvmStatic
    fun toState(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        (flow as Flow<Any?>).stateIn(scope, started, initialValue)

    @JvmStatic
    fun share(flow: Flow<*>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<Any?> =
        (flow as Flow<Any?>).shareIn(scope, started, replay)

    @JvmStatic
    fun distinct(flow: Flow<*>): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    @JvmStatic
    fun fromBlock(block: Any): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    @JvmStatic
    fun combineThree(flow1: Flow<*>, flow2: Flow<*>, flow3: Flow<*>, transform: Any): Flow<Any?> =
        combine(flow1, flow2, flow3, transform as suspend (Any?, Any?, Any?) -> Any?)

    @JvmStatic
    fun combineFour(flow1: Flow<*>, flow2: Flow<*>, flow3: Flow<*>, flow4: Flow<*>, transform: Any): Flow<Any?> =
        combine(flow1, flow2, flow3, flow4, transform as suspend (Any?, Any?, Any?, Any?) -> Any?)
}
