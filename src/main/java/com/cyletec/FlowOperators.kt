@file:Suppress("UNCHECKED_CAST")

package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * Stand-in written from its callers: the kotlinx.coroutines flow operators in the static form the
 * callers use (flow first). A transform passed as a decompiled suspend-lambda object (a
 * FunctionN whose last argument is the continuation) is invoked as the suspend function it is.
 */
object FlowOperators {

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    @JvmStatic
    fun <T> shareIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, replay: Int): SharedFlow<T> =
        flow.shareIn(scope, started, replay)

    @JvmStatic
    fun <T1, T2, T3, R> combine(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: Function4<T1, T2, T3, Continuation<R>, Any?>,
    ): Flow<R> = combine(flow1, flow2, flow3, transform as suspend (T1, T2, T3) -> R)

    @JvmStatic
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    @JvmName("firstSuspending")
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** The same in the continuation-passing form the decompiled state machines call. */
    @JvmStatic
    fun <T> first(flow: Flow<T>, continuation: Continuation<T>): Any? =
        suspend { flow.first() }.startCoroutineUninterceptedOrReturn(continuation)
}
