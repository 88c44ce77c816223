/*
 * Forwards values to a delegate collector and tracks position in a shared IntHolder. The two
 * public constructors pick the mode only by parameter order: counter-first gives the skip mode,
 * delegate-first the indexing mode.
 */
package com.cyletec

/**
 * Kind 0 skips the first value; kind 1 emits each value together with its index.
 */
class CountingCollector private constructor(
    val kind: Int,
    val delegate: FlowCollector<Any?>,
    val counter: IntHolder
) : FlowCollector<Any?> {

    constructor(counter: IntHolder, delegate: FlowCollector<Any?>) : this(0, delegate, counter)

    constructor(delegate: FlowCollector<Any?>, counter: IntHolder) : this(1, delegate, counter)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val n = counter.value
                if (n >= 1) {
                    delegate.emit(value)
                } else {
                    counter.value = n + 1
                }
            }

            else -> {
                val n = counter.value
                counter.value = n + 1
                // Once the counter has wrapped past Int.MAX_VALUE it reads negative, so the throw
                // comes after the counter has already advanced.
                if (n < 0) throw ArithmeticException("Index overflow has happened")
                delegate.emit(IndexedElement(n, value))
            }
        }
    }
}
