/*
 * Wraps an upstream SuspendingConsumer and picks one of three ways to collect it by `variant`. In
 * variant 0, the transform runs once on a checked collector, and only after that are the upstream
 * values passed to the caller's collector. In any other variant, the upstream is collected into a
 * FlowTransform or ContinuationCollector built around the caller's collector and the transform.
 */
package com.cyletec

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChainedFlowWrapper(
    private val upstream: SuspendingConsumer,
    private val transform: Function2<Any?, Any?, Any?>,
    private val variant: Int,
) : SuspendingConsumer {

    /**
     * Without a variant, the wrapper uses variant 0.
     */
    constructor(upstream: SuspendingConsumer, transform: Function2<Any?, Any?, Any?>) : this(upstream, transform, 0)

    override suspend fun accept(collector: SuspendCallback) {
        when (variant) {

            0 -> {
                // Runs the action on a checked collector first, then forwards the upstream values.
                val checkedCollector = CheckedCollector(collector, coroutineContext)
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> transform(checkedCollector, cont) }
                } finally {
                    // This runs in `finally`, so the checked collector is released even when the
                    // transform throws. In that case the upstream is never collected.
                    checkedCollector.releaseIntercepted()
                }
                upstream.accept(collector)
            }

            // A fresh BooleanRef is made for each collection, so flag state is not shared between
            // collections.
            1 -> {val flag=BooleanRef()
                upstream.accept(FlowTransform(flag, collector, transform,4))}

            else -> upstream.accept(ContinuationCollector(8,collector,transform))
        }

    }
}
