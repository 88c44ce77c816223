@file:Suppress("UNCHECKED_CAST")

package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * The flow of kotlinx.coroutines' combine(first, second, transform) as its callers build it: the
 * transform is a suspend-lambda object taking both latest values (or a suspend lambda), and the
 * last argument is the defaults mask of the Kotlin call.
 */
class CombinedFlow private constructor(private val combined: Flow<Any?>) : Flow<Any?> {

    constructor(first: Flow<*>, second: Flow<*>, transform: FunctionBase<*>, mask: Int) :
        this(combine(first, second) { a, b -> invokeTransform(transform, a, b) })

    constructor(first: Flow<*>, second: Flow<*>, transform: suspend (Any?, Any?) -> Any?, mask: Int) :
        this(combine(first as Flow<Any?>, second as Flow<Any?>, transform))

    /**
     * A form's validity from the latest values of several flows: kind 2 holds while every value
     * (a field's error) is null, kind 3 while every value (a field's text) is non-empty, and any
     * other kind while every value is true.
     */
    constructor(flows: Array<Flow<*>>, kind: Int) :
        this(combine(flows.map { it as Flow<Any?> }) { values: Array<Any?> -> allHold(values, kind) })

    override suspend fun collect(collector: FlowCollector<Any?>) = combined.collect(collector)

    private companion object {
        fun allHold(values: Array<Any?>, kind: Int): Boolean = when (kind) {
            2 -> values.all { it == null }
            3 -> values.all { !(it as CharSequence?).isNullOrEmpty() }
            else -> values.all { it == true }
        }

        suspend fun invokeTransform(transform: FunctionBase<*>, a: Any?, b: Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { cont ->
                (transform as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(a, b, cont)
            }
    }
}
